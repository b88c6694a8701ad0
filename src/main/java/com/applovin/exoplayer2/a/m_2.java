/*
 * Forwards a single-argument callback to a_2.W or a_2.d, passing the stored callback, flag and int
 * value plus the argument cast to b_2. Kind 0 picks W, and any other kind picks d.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class m_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final boolean e;
    public final int f;

    /**
     * Kind is passed fourth but is stored first.
     */
    public m_2(b_2.a_2 callback, boolean flag, int value, int kind) {
        this.c = kind;
        this.d = callback;
        this.e = flag;
        this.f = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.W(this.d, this.e, this.f, (b_2) obj);
                return;
            default:
                a_2.d(this.d, this.e, this.f, (b_2) obj);
                return;
        }
    }
}
