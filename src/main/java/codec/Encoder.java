package codec;

import java.io.File;

/** Writes data to a file for the disk cache. */
public interface Encoder {
    /**
     * Both methods take the same options type, so one options object can serve both calls.
     */
    int getEncodeStrategy(EncodeOptions options);

    boolean encode(Object data, File file, EncodeOptions options);
}
