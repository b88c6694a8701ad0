package model;

import com.bumptech.glide.load.model.ByteArrayLoader;

/** Loads byte array models as the data the converter makes of them. */
public final class FixedLoader<Data> extends ByteArrayLoader<Data> implements Loader<byte[], Data> {
    public final int kind;

    /**
     * The converter decides the data type; kind is only stored.
     */
    public FixedLoader(ByteArrayLoader.Converter<Data> converter, int kind) {
        super(converter);
        this.kind = kind;
    }
}
