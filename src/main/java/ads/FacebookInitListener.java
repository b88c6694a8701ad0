package ads;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Audience Network init listener; the result is read and nothing else is done with it.
 */
public final class FacebookInitListener implements AudienceNetworkAds.InitListener {
    @Override public final void onInitialized(AudienceNetworkAds.InitResult result) {
        result.getMessage();
    }
}
