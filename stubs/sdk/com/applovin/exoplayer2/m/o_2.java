// Stand-in for AppLovin's bundled ExoPlayer VideoSize (not served): n_2 and q_2 only name the type.
package com.applovin.exoplayer2.m;

public final class o_2 {
}
