package rewarded;

/** A loaded rewarded ad handed to its load callback, which answers with the ad's event callback. */
public final class RewardedAdHolder {
    public LoadCallback adLoadCallback;
    public Object rewardedAdCallback;

    public interface LoadCallback {
        /**
         * The returned object is the ad's event callback.
         */
        Object onSuccess(RewardedAdHolder ad);
    }
}
