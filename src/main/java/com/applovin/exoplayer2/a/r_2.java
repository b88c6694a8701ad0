/*
 * Forwards a single-argument callback to one of five static a_2 methods, passing the stored
 * callback and int value plus the argument cast to b_2; the kind selects the method.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class r_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final int e;

    /**
     * Kind comes last here but is stored first; any value outside 0 to 3 reaches Z.
     */
    public r_2(b_2.a_2 callback, int value, int kind) {
        this.c = kind;
        this.d = callback;
        this.e = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.X(this.d, this.e, (b_2) obj);
                return;
            case 1:
                a_2.w(this.d, this.e, (b_2) obj);
                return;
            case 2:
                a_2.n(this.d, this.e, (b_2) obj);
                return;
            case 3:
                a_2.S(this.d, this.e, (b_2) obj);
                return;
            default:
                a_2.Z(this.d, this.e, (b_2) obj);
                return;
        }
    }
}
