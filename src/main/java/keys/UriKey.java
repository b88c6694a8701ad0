/*
 * Glide cache key for a Uri: the disk cache digest is fed the Uri's string form, while equals and
 * hashCode compare and hash the Uri itself.
 */
package keys;

import android.net.Uri;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** Cache key made of a Uri alone. */
public final class UriKey implements Key {
    private final Uri uri;

    public UriKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // CHARSET is the constant from Glide's Key, so two Uris with the same text feed identical
        // bytes into the digest.
        messageDigest.update(uri.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UriKey && uri.equals(((UriKey) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
