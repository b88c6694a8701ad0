// Stand-in for the R8-merged string helper used by datatransport's SQL building.
package a1;

public final class a_2 {
    public static StringBuilder s(String start) {
        return new StringBuilder(start);
    }
}
