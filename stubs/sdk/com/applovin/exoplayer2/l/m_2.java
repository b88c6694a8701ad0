// Stand-in for AppLovin's bundled ExoPlayer FlagSet (not served): n_2 only names the type.
package com.applovin.exoplayer2.l;

public final class m_2 {
}
