// Stand-in for AppLovin's bundled ExoPlayer AnalyticsCollector (not served): the event callbacks
// that its listener-set events (m_2, n_2, q_2, r_2, s_2, t_2) invoke. The app attaches no analytics
// listener, so an event reaching one of these has nothing to report to and does nothing.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.m.o_2;

/**
 * Every method body is empty, so the listener is never called; in ExoPlayer's AnalyticsCollector
 * the matching lambdas call the listener's event method with the event time and values.
 */
public final class a_2 {
    public static void C(b_2.a_2 time, int value, long duration, b_2 listener) {}
    public static void U(b_2.a_2 time, int value, long duration, b_2 listener) {}
    public static void W(b_2.a_2 time, boolean flag, int value, b_2 listener) {}
    public static void d(b_2.a_2 time, boolean flag, int value, b_2 listener) {}
    public static void G(b_2.a_2 time, e_2 counters, b_2 listener) {}
    public static void R(b_2.a_2 time, e_2 counters, b_2 listener) {}
    public static void s(b_2.a_2 time, e_2 counters, b_2 listener) {}
    public static void j0(b_2.a_2 time, e_2 counters, b_2 listener) {}
    public static void S(b_2.a_2 time, int value, b_2 listener) {}
    public static void X(b_2.a_2 time, int value, b_2 listener) {}
    public static void Z(b_2.a_2 time, int value, b_2 listener) {}
    public static void n(b_2.a_2 time, int value, b_2 listener) {}
    public static void w(b_2.a_2 time, int value, b_2 listener) {}
    public static void h(b_2.a_2 time, b_2 listener) {}
    public static void I(b_2.a_2 time, b_2 listener) {}
    public static void P(b_2.a_2 time, b_2 listener) {}
    public static void c0(b_2.a_2 time, b_2 listener) {}
    public static void m(b_2.a_2 time, b_2 listener) {}
    public static void p(b_2.a_2 time, b_2 listener) {}
    public static void q(b_2.a_2 time, b_2 listener) {}
    public static void V(b_2.a_2 time, ac parameters, b_2 listener) {}
    public static void g0(b_2.a_2 time, ak error, b_2 listener) {}
    public static void k(b_2.a_2 time, am commands, b_2 listener) {}
    public static void u(b_2.a_2 time, an.a_2 position, b_2 listener) {}
    public static void d0(b_2.a_2 time, com.applovin.exoplayer2.g.a_2 metadata, b_2 listener) {}
    public static void h0(b_2.a_2 time, com.applovin.exoplayer2.h.m_2 loadData, b_2 listener) {}
    public static void v(b_2.a_2 time, o_2 videoSize, b_2 listener) {}
    public static void M(a_2 collector, an player, b_2 listener, m_2 flags) {}
}
