package media;

import android.media.MediaMetadataRetriever;

/** Points a metadata retriever at a data source. */
public interface MediaHook {
    /**
     * The source is untyped, so each implementation decides what it accepts.
     */
    void setDataSource(MediaMetadataRetriever retriever, Object source);
}
