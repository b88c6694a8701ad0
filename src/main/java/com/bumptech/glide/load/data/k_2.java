package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/** Opens an asset as a stream (kind 1, the only one constructed). */
public final class k_2 extends StreamAssetPathFetcher {
    public final int kind;

    /**
     * kind is stored as given and is not passed to the superclass.
     */
    public k_2(AssetManager assetManager, String assetPath, int kind) {
        super(assetManager, assetPath);
        this.kind = kind;
    }
}
