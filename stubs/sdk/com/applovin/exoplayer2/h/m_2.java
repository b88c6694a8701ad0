// Stand-in for AppLovin's bundled ExoPlayer MediaLoadData (not served): n_2 and q_2 only name the type.
package com.applovin.exoplayer2.h;

public final class m_2 {
}
