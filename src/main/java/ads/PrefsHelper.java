package ads;

import android.content.Context;
import android.content.SharedPreferences;

import dark.black.live.wallpapers.Singleton.ControllerSingleton;

/**
 * The app's settings and response cache in one SharedPreferences file.
 */
public class PrefsHelper {
    private static final String AUTO_WALLPAPER = "isAutoWallpaperSet";
    private static PrefsHelper instance;
    public final SharedPreferences preferences;

    private PrefsHelper(Context context) {
        // The application context outlives any activity passed in, so the singleton holds no
        // screen. The passed context is used only if getApplicationContext returns null.
        Context app = context.getApplicationContext();
        preferences = (app != null ? app : context).getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so threads racing on first use still share one instance. Contexts passed on
     * later calls are ignored.
     */
    public static synchronized PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    /**
     * The daily gift follows the remote flag is_reward_gift.
     */
    public static boolean isRewardEnabled(Context context) {
        try {
            // Only the exact string "1" enables the gift. Any other value, or an exception
            // anywhere in the config chain, reads as disabled.
            return "1".equals(ControllerSingleton.getInstance().getDataList().getLogic().get_is_reward_gift());
        } catch (Exception e) {
            return false;
        }
    }

    public String getString(String key) {
        // A missing key reads as "", never null.
        return preferences.getString(key, "");
    }

    public String get(String key) {
        return getString(key);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    /**
     * Image base URL from the config (logic.img_path), stored as imgUrl; ends with "/".
     */
    public String getBaseUrl() {
        return getString("imgUrl");
    }

    public String getImageBaseUrl() {
        return getBaseUrl();
    }

    public String getBasePath() {
        return getBaseUrl();
    }

    public String getAppLang() {
        return getString("app_lang");
    }

    public String getLangCode() {
        return getAppLang();
    }

    public String getSelectedLanguage() {
        return getAppLang();
    }

    public String getUserId() {
        return getString("user_id");
    }

    public String getSavedUserId() {
        return getUserId();
    }

    public void setUserId(String userId) {
        putString("user_id", userId);
    }

    public void saveUserId(String userId) {
        setUserId(userId);
    }

    public boolean isFirstTimeLaunch() {
        // True until the key is stored, so a fresh install counts as a first launch.
        return preferences.getBoolean("IsFirstTimeLaunch", true);
    }

    public boolean isFirstLaunch() {
        return isFirstTimeLaunch();
    }

    public boolean isFirstRun() {
        return isFirstTimeLaunch();
    }

    public void savePushEnabled(boolean enabled) {
        preferences.edit().putBoolean("notification", enabled).apply();
    }

    public void setNotificationsEnabled(boolean enabled) {
        savePushEnabled(enabled);
    }

    /**
     * Path of the video the live wallpaper plays.
     */
    public void saveVideoWallPath(String path) {
        // commit writes to disk before returning, unlike the apply calls used for most keys.
        preferences.edit().putString("VIDEOWALLPATH", path).commit();
    }

    public String getWallpaperName() {
        return getString("VIDEOWALLPATH");
    }

    /** Screen last chosen in the set-as sheet: 0 home, 1 lock, 2 both, 3 other apps. */
    public int getWallpaperTarget() {
        // Defaults to 0, the home screen, when nothing was chosen.
        return preferences.getInt("wallpaper_target", 0);
    }

    public void setWallpaperTarget(int target) {
        preferences.edit().putInt("wallpaper_target", target).apply();
    }

    /**
     * Position in AppConstants.UPDATE_INTERVALS_MILLIS chosen on the auto changer screen.
     */
    public int getIntervalIndex() {
        // 0 selects the first interval when none was saved.
        return preferences.getInt("auto_time", 0);
    }

    public int getSavedTimeIndex() {
        return getIntervalIndex();
    }

    /**
     * Set while the auto changer engine is the wallpaper, cleared when it is dropped or disabled.
     */
    public boolean isAutoWallpaperEnabled() {
        return preferences.getBoolean(AUTO_WALLPAPER, false);
    }

    public boolean isAutoChangeEnabled() {
        return isAutoWallpaperEnabled();
    }

    public void setAutoChangeEnabled(boolean enabled) {
        // Also commit, so the flag is on disk when this returns.
        preferences.edit().putBoolean(AUTO_WALLPAPER, enabled).commit();
    }

    public void setAutoEnabled(boolean enabled) {
        setAutoChangeEnabled(enabled);
    }

    public void setEngineActive(boolean active) {
        setAutoChangeEnabled(active);
    }

    /**
     * Forgets the time of the last change, so a new start changes at once.
     */
    public void resetAutoChange() {
        // The key is removed rather than set to 0, so no stored time is left at all.
        preferences.edit().remove("Last_Auto_Change_Time").apply();
    }
}
