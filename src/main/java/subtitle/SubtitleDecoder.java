package subtitle;

/** Decodes subtitles of one format. */
public interface SubtitleDecoder {
}
