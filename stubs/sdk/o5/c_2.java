// Stand-in for Firebase components' Provider (R8 name; not served): n_2 only passes it on.
package o5;

public interface c_2 {
}
