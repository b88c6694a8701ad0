package androidx.browser.trusted;

import app.media.FlexibleHolder;

import player.RendererListener;
import player.TrackFormat;

/** Tells the holder's listener of a new track format (kind 10 audio, 12 video). */
public final class d_2 implements Runnable {
    private final int kind;
    private final FlexibleHolder holder;
    private final TrackFormat format;

    public d_2(int kind, FlexibleHolder holder, TrackFormat format) {
        this.kind = kind;
        this.holder = holder;
        this.format = format;
    }

    /**
     * holder.second must be a RendererListener, or the cast throws. The call runs on whichever
     * thread runs this.
     */
    @Override
    public void run() {
        ((RendererListener) holder.second).onAudioSessionChanged(format);
    }
}
