/*
 * Forwards a single-argument callback to one of seven static a_2 methods, passing only the stored
 * callback and the argument cast to b_2; the kind field selects the target.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class s_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;

    /**
     * Kinds 0 through 5 have their own targets; 6 and any other value go to m.
     */
    public s_2(b_2.a_2 callback, int kind) {
        this.c = kind;
        this.d = callback;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.h(this.d, (b_2) obj);
                return;
            case 1:
                a_2.q(this.d, (b_2) obj);
                return;
            case 2:
                a_2.I(this.d, (b_2) obj);
                return;
            case 3:
                a_2.c0(this.d, (b_2) obj);
                return;
            case 4:
                a_2.p(this.d, (b_2) obj);
                return;
            case 5:
                a_2.P(this.d, (b_2) obj);
                return;
            default:
                a_2.m(this.d, (b_2) obj);
                return;
        }
    }
}
