/*
 * Mutable holder of four padding values; start and end follow layout direction, not left and
 * right.
 */
package common;

/** A view's padding in start/end terms. */
public final class Padding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public Padding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
