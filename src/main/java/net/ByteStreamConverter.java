package net;

import com.bumptech.glide.load.model.ByteArrayLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** Byte array converter of the loader registry; kind 3 reads the bytes as an InputStream. */
public final class ByteStreamConverter implements ByteArrayLoader.Converter<InputStream> {
    public final Object owner;
    public final int kind;

    public ByteStreamConverter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public InputStream convert(byte[] bytes) {
        // Every kind reads the bytes as a stream; the array is wrapped, not copied.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public Class<InputStream> getDataClass() {
        // Must match the type that convert returns.
        return InputStream.class;
    }
}
