package model;

import com.bumptech.glide.load.model.ModelLoader;

/** A Glide model loader of the app's image registry. */
public interface Loader<Model, Data> extends ModelLoader<Model, Data> {
}
