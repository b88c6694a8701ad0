package app.splitinstall;

import android.content.Context;

import java.io.File;

/** Where asset packs are stored: the "assetpacks" directory in the app's files. */
public final class PackStorage {
    public final File root;

    public PackStorage(Context context) {
        // Only names the directory; it is not created here.
        this.root = new File(context.getFilesDir(), "assetpacks");
    }
}
