package ttml;

import subtitle.SubtitleDecoder;

/** TTML subtitles. */
public final class TtmlDecoder implements SubtitleDecoder {
}
