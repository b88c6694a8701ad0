// Stand-in for AppLovin's bundled ExoPlayer class an and its nested a_2 (not served): n_2 only names
// the types.
package com.applovin.exoplayer2;

public class an {
    public static class a_2 {
    }
}
