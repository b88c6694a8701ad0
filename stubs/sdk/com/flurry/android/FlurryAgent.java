// Stand-in for Flurry Analytics (not served): the session starts with nothing sent.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    public static final class Builder {
        public Builder withLogEnabled(boolean logEnabled) {
            return this;
        }

        public void build(Context context, String apiKey) {
        }
    }
}
