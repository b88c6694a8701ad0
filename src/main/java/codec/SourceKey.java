package codec;

import com.bumptech.glide.load.Key;

/** Key of the source data of a load. */
public interface SourceKey extends Key {
}
