// Stand-in for AppLovin's bundled ExoPlayer Metadata (not served): n_2 and q_2 only name the type.
package com.applovin.exoplayer2.g;

public final class a_2 {
}
