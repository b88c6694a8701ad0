// Stand-in for AppLovin's bundled ExoPlayer class am (not served): n_2 only names the type.
package com.applovin.exoplayer2;

public class am {
}
