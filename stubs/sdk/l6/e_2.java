// Stand-in for Firebase Remote Config's fetch-throttled exception (R8 name; not served).
package l6;

public final class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
