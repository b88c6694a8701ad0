/*
 * Forwards a single-argument callback to a_2.C or a_2.U, passing the stored callback, int and long
 * values, and the argument cast to b_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class t_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final int e;
    public final long f;

    /**
     * The two constructors differ only in argument order: the (int, long) order sets kind 1, which
     * routes to U.
     */
    public t_2(b_2.a_2 callback, int value, long time) {
        this.c = 1;
        this.d = callback;
        this.e = value;
        this.f = time;
    }

    /**
     * The (long, int) order sets kind 0, which routes to C.
     */
    public t_2(b_2.a_2 callback, long time, int value) {
        this.c = 0;
        this.d = callback;
        this.f = time;
        this.e = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.C(this.d, this.e, this.f, (b_2) obj);
                return;
            default:
                a_2.U(this.d, this.e, this.f, (b_2) obj);
                return;
        }
    }
}
