/*
 * Codecs are indexed from zero below getCodecCount, and supportsCodec checks a MIME type against
 * one codec's capabilities.
 */
package subtitle;

import android.media.MediaCodecInfo;

/** The device's media codecs. */
public interface ConfigProvider {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean supportsCodec(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean hasSupport();
}
