// Stand-in for datatransport's Uploader (R8 name): its event store and client health metrics store.
package f1;

public final class h_2 {
    public final Object c;
    public final g1.c_2 i;

    public h_2(Object eventStore, g1.c_2 metrics) {
        this.c = eventStore;
        this.i = metrics;
    }
}
