/*
 * Stores the outcome of a rewarded-ad load on the owning BannerAdActivity. A loaded ad replaces
 * rewardedAd. A failure logs the SDK message and sets rewardedAd to null, so after a failed load
 * no stale ad remains there.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import text.KeyBuilder;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final BannerAdActivity owner;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("BaseActivity", KeyBuilder.builder("Reward").append(loadAdError.getMessage()).toString());
        owner.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Log.e("BaseActivity", "onAdRewardLoaded");
        owner.rewardedAd = rewardedAd;
    }

    public RewardedLoadCallback(final BannerAdActivity owner) {
        super();
        this.owner = owner;
    }
}
