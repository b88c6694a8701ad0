package webvtt;

import subtitle.SubtitleDecoder;

/** WebVTT subtitle files. */
public final class WebVttDecoder implements SubtitleDecoder {
}
