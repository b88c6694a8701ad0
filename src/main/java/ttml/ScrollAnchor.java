package ttml;

/** An anchor edge (0 start, 1 end) with an offset, -1 meaning none. */
public final class ScrollAnchor {
    public final int edge;
    public final int offset;

    /**
     * Values are stored as given; nothing checks that edge is 0 or 1.
     */
    public ScrollAnchor(int edge, int offset) {
        this.edge = edge;
        this.offset = offset;
    }
}
