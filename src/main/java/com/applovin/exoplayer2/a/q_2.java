/*
 * Forwards a single-argument callback to one of four static a_2 methods, passing the stored
 * callback, the stored c.e_2 value and the argument cast to b_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class q_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final com.applovin.exoplayer2.c.e_2 e;

    /**
     * Kinds 0 to 2 have fixed targets; 3 and any other value fall to j0.
     */
    public q_2(b_2.a_2 callback, int kind, com.applovin.exoplayer2.c.e_2 data) {
        this.c = kind;
        this.d = callback;
        this.e = data;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.G(this.d, this.e, (b_2) obj);
                return;
            case 1:
                a_2.R(this.d, this.e, (b_2) obj);
                return;
            case 2:
                a_2.s(this.d, this.e, (b_2) obj);
                return;
            default:
                a_2.j0(this.d, this.e, (b_2) obj);
                return;
        }
    }
}
