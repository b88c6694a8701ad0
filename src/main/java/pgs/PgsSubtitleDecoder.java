package pgs;

import subtitle.SubtitleDecoder;

/** PGS (Blu-ray) bitmap subtitles. */
public final class PgsSubtitleDecoder implements SubtitleDecoder {
}
