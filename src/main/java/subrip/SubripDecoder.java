package subrip;

import subtitle.SubtitleDecoder;

/** SubRip (.srt) subtitles. */
public final class SubripDecoder implements SubtitleDecoder {
}
