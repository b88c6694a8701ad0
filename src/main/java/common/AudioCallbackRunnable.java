/*
 * Delivers decoder stats to an audio listener on whatever thread runs this step. The holder's
 * second slot is cast to AudioListener, and kind picks the callback.
 */
package common;

import app.media.FlexibleHolder;

import decoder.DecoderStats;

/** Passes decoder stats to the holder's audio listener: kind 0 format changed, 1 disabled. */
public final class AudioCallbackRunnable implements Runnable {
    private final FlexibleHolder holder;
    private final DecoderStats stats;
    private final int kind;

    public AudioCallbackRunnable(FlexibleHolder holder, DecoderStats stats, int kind) {
        this.holder = holder;
        this.stats = stats;
        this.kind = kind;
    }

    @Override
    public void run() {
        AudioListener listener = (AudioListener) holder.second;
        // Any kind other than 0 counts as disabled, not only 1.
        if (kind == 0) {
            listener.onInputFormatChanged(stats);
        } else {
            listener.onDisabled(stats);
        }
    }
}
