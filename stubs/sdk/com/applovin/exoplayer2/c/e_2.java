// Stand-in for AppLovin's bundled ExoPlayer DecoderCounters (not served): n_2 and q_2 only name the type.
package com.applovin.exoplayer2.c;

public final class e_2 {
}
