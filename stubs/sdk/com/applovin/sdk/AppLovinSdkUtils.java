// Stand-in for the AppLovin SDK's AppLovinSdkUtils (not served).
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A width and height in dp. */
    public static final class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Only the height getter exists; the SDK's Size also offers getWidth.
         */
        public int getHeight() {
            return height;
        }
    }
}
