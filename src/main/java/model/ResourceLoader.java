package model;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;

import java.net.URL;

/** Turns a model into the delegate's model and loads that: kind 0 a String into a Uri, 1 a URL into a GlideUrl. */
public final class ResourceLoader implements Loader {
    private final Loader delegate;
    private final int kind;

    public ResourceLoader(Loader delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    private Object convert(Object model) {
        // Kind 0 parses a String as a Uri; every other kind wraps a URL.
        return kind == 0 ? Uri.parse((String) model) : new GlideUrl((URL) model);
    }

    @Override
    public boolean handles(Object model) {
        // Call this before converting, since convert casts the model.
        return kind == 0 ? model instanceof String : model instanceof URL;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        Object converted = convert(model);
        // Null when the delegate cannot take the converted model.
        return delegate.handles(converted) ? delegate.buildLoadData(converted, width, height, options) : null;
    }
}
