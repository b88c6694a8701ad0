// Stand-in for AppLovin's bundled ExoPlayer ListenerSet (not served): the two event callback types.
package com.applovin.exoplayer2.l;

public class p_2 {
    /** An event sent to one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** Sent to a listener after a batch of events, with the flags of the events in the batch. */
    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
