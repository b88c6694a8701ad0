// Stand-in for AppLovin's bundled ExoPlayer AnalyticsListener and its EventTime (not served): the
// app names the types only.
package com.applovin.exoplayer2.a;

public interface b_2 {
    /** The playback position an analytics event belongs to. */
    class a_2 {
    }
}
