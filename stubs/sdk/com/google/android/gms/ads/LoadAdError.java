// Stand-in for Google Mobile Ads' LoadAdError (SDK not served).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's code for "the request succeeded but no ad was returned". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }
}
