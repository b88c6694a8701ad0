package player;

import decoder.DecoderStats;

/** Told of a renderer's decoder events, on the thread of the handler it was given with. */
public interface RendererListener {
    /**
     * Both times are in milliseconds, as their names state.
     */
    void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onInputFormatChanged(DecoderStats stats);

    void onDisabled(DecoderStats stats);

    void onAudioSessionChanged(TrackFormat format);
}
