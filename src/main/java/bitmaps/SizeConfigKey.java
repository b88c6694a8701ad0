/*
 * Keys pooled bitmaps by width, height and config; offer hands the key back to the KeyPool it was
 * built with.
 */
package bitmaps;

import android.graphics.Bitmap;

import java.util.Objects;

import keys.KeyPool;

/** Pooled key of a bitmap's width, height and config. */
public final class SizeConfigKey implements Poolable {
    private final KeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public SizeConfigKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SizeConfigKey)) {
            return false;
        }
        SizeConfigKey other = (SizeConfigKey) o;
        return width == other.width && height == other.height && config == other.config;
    }

    @Override
    public int hashCode() {
        // Both methods read the same mutable public fields, so a key changed while stored in a
        // hash map is no longer found there; Objects.hash accepts a null config.
        return Objects.hash(width, height, config);
    }

    @Override
    public String toString() {
        return "[" + width + "x" + height + "], " + config;
    }
}
