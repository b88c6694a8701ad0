// Stand-in for datatransport's LogEventDropped record (R8 name, folded into this package): how many
// events of a log source were dropped, and why.
package com.applovin.exoplayer2.a;

public final class v_2 {
    public final long a;
    public final String b;
    public final d1.c_2 c;

    public v_2(long count, String logSource, d1.c_2 reason) {
        this.a = count;
        this.b = logSource;
        this.c = reason;
    }
}
