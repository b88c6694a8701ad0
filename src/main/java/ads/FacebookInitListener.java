package ads;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Audience Network init listener; nothing is done with the result.
 */
public final class FacebookInitListener implements AudienceNetworkAds.InitListener {
    @Override public final void onInitialized(AudienceNetworkAds.InitResult result) {}
}
