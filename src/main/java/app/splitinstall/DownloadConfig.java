package app.splitinstall;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appupdate.PlayLogger;

/**
 * The asset pack store of one app: its context and storage. A pack is kept as
 * pack/app version/pack version/, each level a directory named by its number.
 */
public final class DownloadConfig {
    public static final PlayLogger logger = new PlayLogger("AssetPackStorage");
    public final Context context;
    public final PackStorage storage;
    public final VersionProvider versionProvider;

    public DownloadConfig(Context context, PackStorage storage) {
        this.context = context;
        this.storage = storage;
        this.versionProvider = new VersionProvider(context);
    }

    /** The directory of each stored pack. */
    public List<File> getPackDirectories() {
        ArrayList<File> directories = new ArrayList<>();
        // listFiles gives null when the root is missing or unreadable, which yields an empty list.
        File[] files = storage.root.listFiles();
        if (files != null) {
            for (File file : files) {
                // Stray files in the root are not packs and are skipped.
                if (file.isDirectory()) {
                    directories.add(file);
                }
            }
        }
        return directories;
    }

    /** The newest pack version stored for the newest app version, or -1. */
    public long getPackState(String packName) {
        File pack = new File(storage.root, packName);
        // With app versions 3 and 5, where 5/ holds 1 and 2, this gives 2. With no app version it
        // looks in pack/-1/, which holds nothing, and gives -1.
        return getLatestVersion(new File(pack, String.valueOf(getLatestVersion(pack, true))), false);
    }

    /** The directory of the pack's current version, or null when none is stored. */
    public String getPackPath(String packName) {
        File pack = new File(storage.root, packName);
        long appVersion = getLatestVersion(pack, true);
        long packVersion = getPackState(packName);
        // Null when either level is missing.
        return appVersion < 0 || packVersion < 0 ? null
                : new File(new File(pack, String.valueOf(appVersion)), String.valueOf(packVersion)).getPath();
    }

    /** The highest numbered sub-directory (-1 for none); skipStale passes over those marked stale. */
    public static long getLatestVersion(File directory, boolean skipStale) {
        long latest = -1;
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only all-digit names count. With skipStale, a directory holding stale.tmp is
                // passed over.
                if (file.getName().matches("\\d+") && !(skipStale && new File(file, "stale.tmp").exists())) {
                    // A digit name beyond the long range makes parseLong throw
                    // NumberFormatException.
                    latest = Math.max(latest, Long.parseLong(file.getName()));
                }
            }
        }
        return latest;
    }

    /** Deletes every numbered sub-directory but the highest. */
    public static void cleanOldVersions(File directory) {
        // Stale marks are ignored here, so the highest directory is kept even when stale. With
        // versions 1, 2 and 7, directories 1 and 2 are deleted.
        String latest = String.valueOf(getLatestVersion(directory, false));
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().matches("\\d+") && !file.getName().equals(latest)) {
                    delete(file);
                }
            }
        }
    }

    /**
     * Children first, since File.delete only removes empty directories. Failed deletes are not
     * reported.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The app's own version code, which names the app version level. */
    public static final class VersionProvider {
        private final Context context;

        VersionProvider(Context context) {
            this.context = context;
        }

        public long currentVersion() {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // -1 matches the "none" value of getLatestVersion.
                return -1;
            }
        }
    }
}
