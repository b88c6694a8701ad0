/*
 * Carries a decoder's name, initialization time and initialization duration to the
 * RendererListener stored in the holder's second field when run.
 */
package com.applovin.exoplayer2.b;

import app.media.FlexibleHolder;

import player.RendererListener;

/** Tells the holder's listener a decoder was initialized (kind 2 audio, 3 video). */
public final class b0_2 implements Runnable {
    private final FlexibleHolder holder;
    private final String decoderName;
    private final long initializedTimestampMs;
    private final long initializationDurationMs;
    private final int kind;

    public b0_2(FlexibleHolder holder, String decoderName, long initializedTimestampMs, long initializationDurationMs, int kind) {
        this.holder = holder;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
        this.kind = kind;
    }

    /**
     * The cast happens only when run executes, so a holder whose second field holds another type
     * fails here rather than at construction.
     */
    @Override
    public void run() {
        ((RendererListener) holder.second).onDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }
}
