/*
 * Holds the state of one update check: availability, status, byte counts, four pending intents
 * (two per update type) and a started flag. getIntent picks the intent for an UpdateOptions type.
 * It returns the direct intent if one is present; otherwise it returns the fallback intent when
 * the options allow it and the needed bytes fit into the free bytes.
 */
package app.update;

import android.app.PendingIntent;

public final class AppUpdateIntents {
    public final int availability;

    public final int status;

    public final long neededBytes;

    public final long freeBytes;

    public final PendingIntent typeOneIntent;

    public final PendingIntent typeZeroIntent;

    public final PendingIntent typeOneFallbackIntent;
    public final PendingIntent typeZeroFallbackIntent;
    /**
     * startUpdateFlow sets this flag before launching, and skips any instance where it is already
     * true.
     */
    public boolean started = false;

    // The fallback intents are only offered when allowed and the needed bytes fit into the free bytes.
    public final PendingIntent getIntent(UpdateOptions options) {
        PendingIntent pendingIntent;
        boolean allowed = false;
        int i = options.type;
        if (i == 0) {
            PendingIntent pendingIntent2 = this.typeZeroIntent;
            if (pendingIntent2 != null) {
                return pendingIntent2;
            }
            // Example: neededBytes 500 with freeBytes 500 passes, because the test is <=. With
            // neededBytes 501 the fallback is refused and null is returned.
            if (options.allowFallback && (this.neededBytes <= this.freeBytes)) {
                allowed = true;
            }
            if (allowed) {
                return this.typeZeroFallbackIntent;
            }
            return null;
        }
        if (i == 1) {
            pendingIntent = this.typeOneIntent;
            if (pendingIntent != null) {
                return pendingIntent;
            }
            if (options.allowFallback && (this.neededBytes <= this.freeBytes)) {
                allowed = true;
            }
            if (allowed) {
                return this.typeOneFallbackIntent;
            }
        }
        // Types other than 0 and 1 end here with null. So does type 1 when it has no direct intent
        // and the fallback is not allowed.
        return null;
    }

    public AppUpdateIntents(int versionCode, int availability, int status, long neededBytes, long freeBytes, PendingIntent typeOneIntent, PendingIntent typeZeroIntent, PendingIntent typeOneFallbackIntent, PendingIntent typeZeroFallbackIntent) {
        this.availability = availability;
        this.status = status;
        this.neededBytes = neededBytes;
        this.freeBytes = freeBytes;
        this.typeOneIntent = typeOneIntent;
        this.typeZeroIntent = typeZeroIntent;
        this.typeOneFallbackIntent = typeOneFallbackIntent;
        this.typeZeroFallbackIntent = typeZeroFallbackIntent;
    }
}
