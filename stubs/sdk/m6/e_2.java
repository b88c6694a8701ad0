// Stand-in for Firebase Remote Config's ConfigFetchHandler (R8 name; not served): its metadata
// client and the fetch back-off steps in minutes.
package m6;

public final class e_2 {
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};
    public final g_2 h;

    public e_2(g_2 metadata) {
        this.h = metadata;
    }
}
