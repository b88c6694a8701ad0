package com.applovin.exoplayer2.m;

import app.support.PlatformValueReader;

/** Platform value extractor; c picks the value (26 target SDK, 27 min SDK, 28 device type, else installer). */
public final class t_2 implements PlatformValueReader {
    public final int c;

    /**
     * c is stored as given; no value is rejected here.
     */
    public t_2(int c) {
        this.c = c;
    }
}
