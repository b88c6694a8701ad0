package webvtt;

import subtitle.SubtitleDecoder;

/** WebVTT cues carried in MP4 samples. */
public final class Mp4VttDecoder implements SubtitleDecoder {
}
