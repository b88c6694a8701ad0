/*
 * Deserialized by Gson from the login's logic object, and Serializable so the whole config can
 * travel in an Intent or Bundle. Each field mirrors one JSON key through @SerializedName, and each
 * getter returns its field unchanged, with no defaults or parsing. An absent key therefore leaves
 * null in String fields, false in booleans and 0 in ints, and these read the same as an explicit
 * off or unset value.
 */
package dark.black.live.wallpapers.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import interfaces.NoProguard;

/**
 * The "logic" part of the silent login: remote config of ad unit ids, feature flags ("1" or true
 * turns a feature on), image names and update info.
 */
public class LogicModel implements NoProguard, Serializable {
    /**
     * img_path is kept as text; getImgPath returns it exactly as received, with no slash or URL
     * handling.
     */
    @SerializedName("img_path")
    private String img_path;
    /**
     * transfer is text, so checking it is a string comparison, and "1".equals(getTransfer()) is
     * false when the key is missing.
     */
    @SerializedName("transfer")
    private String transfer;
    /**
     * The language flags are plain booleans; a missing key reads as false, the same as a sent
     * false.
     */
    @SerializedName("is_language_show")
    private boolean is_language_show;
    @SerializedName("is_language_show_home")
    private boolean is_language_show_home;
    @SerializedName("lang_show_india")
    private boolean lang_show_india;
    @SerializedName("api_call_lang_change")
    private boolean api_call_lang_change;
    /**
     * open_ad_count stays 0 when the key is absent, which cannot be told apart from a config that
     * sends 0.
     */
    @SerializedName("open_ad_count")
    private int open_ad_count;
    @SerializedName("is_interstitial_splash")
    private boolean is_interstitial_splash;
    /**
     * ad_disable is text rather than boolean, so it is tested with a string comparison such as
     * "1".equals(getAdDisable()), which also copes with null.
     */
    @SerializedName("ad_disable")
    private String ad_disable;
    /**
     * This count is carried as text, so Integer.parseInt is needed before arithmetic; for example,
     * "3" gives 3, while null or "" throws NumberFormatException.
     */
    @SerializedName("ad_freq_count_new")
    private String ad_freq_count_new;
    /**
     * Ad unit ids come in parallel sets, one admob_ key and one am_ key per placement, plus
     * applovin_ keys for some; no choice between them is made in this class.
     */
    @SerializedName("admob_open_ad_id")
    private String admob_open_ad_id;
    @SerializedName("am_open_id")
    private String am_open_id;
    @SerializedName("admob_splash_inter_id")
    private String admob_splash_inter_id;
    @SerializedName("admob_interstitial_id")
    private String admob_interstitial_id;
    @SerializedName("am_splash_interstitial")
    private String am_splash_interstitial;
    @SerializedName("am_interstitial_id")
    private String am_interstitial_id;
    @SerializedName("applovin_intertitial")
    private String applovin_intertitial;
    /**
     * The three iron_source booleans are independent; nothing here ties the splash or second flag
     * to iron_source_enable.
     */
    @SerializedName("iron_source_enable")
    private boolean iron_source_enable;
    @SerializedName("iron_source_splash")
    private boolean iron_source_splash;
    @SerializedName("iron_source_second")
    private boolean iron_source_second;
    @SerializedName("admob_banner_home")
    private String admob_banner_home;
    @SerializedName("admob_banner_id_onboard")
    private String admob_banner_id_onboard;
    @SerializedName("admob_banner_detail")
    private String admob_banner_detail;
    @SerializedName("admob_banner_new_id")
    private String admob_banner_new_id;
    @SerializedName("am_banner_home")
    private String am_banner_home;
    @SerializedName("am_banner_onboard")
    private String am_banner_onboard;
    @SerializedName("am_banner_detail")
    private String am_banner_detail;
    @SerializedName("am_banner_id")
    private String am_banner_id;
    @SerializedName("applovin_Banner")
    private String applovin_Banner;
    @SerializedName("auto_refresh_admob_banner")
    private boolean auto_refresh_admob_banner;
    /**
     * The rect banner ids include separate _exit variants for admob and am; there is no applovin
     * exit key.
     */
    @SerializedName("admob_rect_banner_id")
    private String admob_rect_banner_id;
    @SerializedName("am_rect_banner")
    private String am_rect_banner;
    @SerializedName("applovin_rect_banner")
    private String applovin_rect_banner;
    @SerializedName("admob_rect_banner_id_exit")
    private String admob_rect_banner_id_exit;
    @SerializedName("am_rect_banner_exit")
    private String am_rect_banner_exit;
    /**
     * Native ids come in template and plain variants for both admob and am, with no applovin
     * native key.
     */
    @SerializedName("admob_native_template_id")
    private String admob_native_template_id;
    @SerializedName("am_native_template_id")
    private String am_native_template_id;
    @SerializedName("admob_native_id")
    private String admob_native_id;
    @SerializedName("am_native_id")
    private String am_native_id;
    /**
     * This count is 0 when absent, so using it as a modulus or divisor without a check throws
     * ArithmeticException, since x % 0 is undefined for ints.
     */
    @SerializedName("native_ads_show_count")
    private int native_ads_show_count;
    @SerializedName("is_native_new_logic")
    private boolean is_native_new_logic;
    @SerializedName("admob_rewarded_id")
    private String admob_rewarded_id;
    /**
     * is_reward_gift is text, unlike the boolean per-screen banner switches that follow it.
     */
    @SerializedName("is_reward_gift")
    private String is_reward_gift;
    /**
     * The per-screen banner switches are booleans, while the banner ids above are strings, so a
     * screen can have an id configured and still be switched off.
     */
    @SerializedName("is_banner_languege")
    private boolean is_banner_languege;
    @SerializedName("is_banner_onboard")
    private boolean is_banner_onboard;
    @SerializedName("is_banner_detail")
    private boolean is_banner_detail;
    @SerializedName("is_exit_dlg")
    private boolean is_exit_dlg;
    /**
     * The flags from is_search to is_live_exoplayer are all Strings and arrive unparsed; for
     * example, "0", "" and null all compare unequal to "1".
     */
    @SerializedName("is_search")
    private String is_search;
    @SerializedName("is_gallery")
    private String is_gallery;
    @SerializedName("is_auto_changer")
    private String is_auto_changer;
    @SerializedName("is_ad_download")
    private String is_ad_download;
    @SerializedName("is_counter_plus")
    private String is_counter_plus;
    @SerializedName("is_live_exoplayer")
    private String is_live_exoplayer;
    /**
     * filter_home and filter_live are text passed through untouched; their format is not checked
     * here.
     */
    @SerializedName("filter_home")
    private String filter_home;
    @SerializedName("filter_live")
    private String filter_live;
    /**
     * keyword is a single string, not a list.
     */
    @SerializedName("keyword")
    private String keyword;
    /**
     * The two belmevik_ keys are separate text values, each returned as sent.
     */
    @SerializedName("belmevik_link")
    private String belmevik_link;
    @SerializedName("belmevik_url")
    private String belmevik_url;
    /**
     * The three black-screen image values are returned as plain text, with no path joined to them.
     */
    @SerializedName("pitchblack_img")
    private String pitchblack_img;
    @SerializedName("blackscreen_img")
    private String blackscreen_img;
    @SerializedName("pureblack_img")
    private String pureblack_img;
    /**
     * These three booleans default to false when their keys are absent.
     */
    @SerializedName("is_black_unable")
    private boolean is_black_unable;
    @SerializedName("is_showcaseshow")
    private boolean is_showcaseshow;
    @SerializedName("is_notication_ask_disable")
    private boolean is_notication_ask_disable;
    @SerializedName("is_rating_custom")
    private String is_rating_custom;
    /**
     * version_code is text, so comparing it with an int version code needs Integer.parseInt first;
     * as plain strings, "10" sorts before "9".
     */
    @SerializedName("version_code")
    private String version_code;
    /**
     * need_to_force_update and is_update_custom are string flags, compared as text like the other
     * String switches.
     */
    @SerializedName("need_to_force_update")
    private String need_to_force_update;
    @SerializedName("is_update_custom")
    private String is_update_custom;
    /**
     * TransferActivity opens this value with ACTION_VIEW; a null here makes Uri.parse throw, and
     * the exception is caught there and only printed.
     */
    @SerializedName("update_redirect_link")
    private String update_redirect_link;
    @SerializedName("share_text")
    private String share_text;
    @SerializedName("is_secret_passed")
    private boolean is_secret_passed;

    public String getImgPath() {
        return img_path;
    }

    public String getTransfer() {
        return transfer;
    }

    public boolean is_language_show() {
        return is_language_show;
    }

    public boolean getIs_language_show_home() {
        return is_language_show_home;
    }

    public boolean getlang_show_india() {
        return lang_show_india;
    }

    public boolean getApi_call_lang_change() {
        return api_call_lang_change;
    }

    public int getOpenAdCount() {
        return open_ad_count;
    }

    public boolean IsInterstiitalSplash() {
        return is_interstitial_splash;
    }

    public String getAdDisable() {
        return ad_disable;
    }

    public String getAdFreqCountNew() {
        return ad_freq_count_new;
    }

    public String getAdmobOpenAdId() {
        return admob_open_ad_id;
    }

    public String getAm_open_id() {
        return am_open_id;
    }

    public String getAdmobSplashInterId() {
        return admob_splash_inter_id;
    }

    public String getAdmobInterstitialId() {
        return admob_interstitial_id;
    }

    public String getAm_splash_interstitial() {
        return am_splash_interstitial;
    }

    public String getAm_interstitial_id() {
        return am_interstitial_id;
    }

    public String getApplovin_intertitial() {
        return applovin_intertitial;
    }

    public boolean isIronSourceEnable() {
        return iron_source_enable;
    }

    public boolean isIronSourceSplash() {
        return iron_source_splash;
    }

    public boolean isIronSourceSecond() {
        return iron_source_second;
    }

    public String getAdmobBannerHome() {
        return admob_banner_home;
    }

    public String getAdmob_banner_id_onboard() {
        return admob_banner_id_onboard;
    }

    public String getAdmobBannerDetail() {
        return admob_banner_detail;
    }

    public String getAdmobBannerNewId() {
        return admob_banner_new_id;
    }

    public String getAm_banner_home() {
        return am_banner_home;
    }

    public String getAm_banner_onboard() {
        return am_banner_onboard;
    }

    public String getAm_banner_detail() {
        return am_banner_detail;
    }

    public String getAm_banner_id() {
        return am_banner_id;
    }

    public String getApplovin_Banner() {
        return applovin_Banner;
    }

    public boolean isAutoRefreshAdmobBanner() {
        return auto_refresh_admob_banner;
    }

    public String getAdmob_rect_banner_id() {
        return admob_rect_banner_id;
    }

    public String getAm_rect_banner() {
        return am_rect_banner;
    }

    public String getApplovin_rect_banner() {
        return applovin_rect_banner;
    }

    public String getAdmob_rect_banner_id_exit() {
        return admob_rect_banner_id_exit;
    }

    public String getAm_rect_banner_exit() {
        return am_rect_banner_exit;
    }

    public String getAdmob_native_template_id() {
        return admob_native_template_id;
    }

    public String getAm_native_template_id() {
        return am_native_template_id;
    }

    public String getAdmobNativeId() {
        return admob_native_id;
    }

    public String getAm_native_id() {
        return am_native_id;
    }

    public int getNativeAdsShowCount() {
        return native_ads_show_count;
    }

    public boolean IsNativeNewLogic() {
        return is_native_new_logic;
    }

    public String getAdmobRewardedId() {
        return admob_rewarded_id;
    }

    public String get_is_reward_gift() {
        return is_reward_gift;
    }

    public boolean Is_banner_Languege() {
        return is_banner_languege;
    }

    public boolean Is_banner_onboard() {
        return is_banner_onboard;
    }

    public boolean Is_banner_detail() {
        return is_banner_detail;
    }

    public boolean is_exit_dlg() {
        return is_exit_dlg;
    }

    public String getIs_search() {
        return is_search;
    }

    public String getIs_gallery() {
        return is_gallery;
    }

    public String getIs_auto_changer() {
        return is_auto_changer;
    }

    public String getIs_ad_download() {
        return is_ad_download;
    }

    public String getIs_counter_plus() {
        return is_counter_plus;
    }

    public String getIs_live_exoplayer() {
        return is_live_exoplayer;
    }

    public String getFilterHome() {
        return filter_home;
    }

    public String getFilterLive() {
        return filter_live;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getBelmevik_link() {
        return belmevik_link;
    }

    public String getBelmevik_url() {
        return belmevik_url;
    }

    public String getPitchblack_img() {
        return pitchblack_img;
    }

    public String getBlackscreen_img() {
        return blackscreen_img;
    }

    public String getPureblack_img() {
        return pureblack_img;
    }

    public boolean getis_black_unable() {
        return is_black_unable;
    }

    public boolean is_Showcaseshow() {
        return is_showcaseshow;
    }

    public boolean is_notication_ask_disable() {
        return is_notication_ask_disable;
    }

    public String getIsRatingCustom() {
        return is_rating_custom;
    }

    public String getVersionCode() {
        return version_code;
    }

    public String getNeedToForceUpdate() {
        return need_to_force_update;
    }

    public String getIsUpdateCustom() {
        return is_update_custom;
    }

    public String getUpdateRedirectLink() {
        return update_redirect_link;
    }

    public String getShareText() {
        return share_text;
    }

    public boolean IsSecretPassed() {
        return is_secret_passed;
    }
}
