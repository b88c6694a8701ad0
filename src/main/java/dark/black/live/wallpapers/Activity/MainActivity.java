/*
 * Runs the app's main screen: a side drawer, a bottom tab bar whose tabs are fragments inside
 * R.id.container, and banner, exit and rewarded ad slots. onCreate either reuses server
 * configuration already cached in ControllerSingleton or calls RequestHelper.silentLogin, whose
 * onSuccess caches the response and then runs the shared setup tail of checkForUpdate,
 * loadFragments, showDailyGift, banner and native ad. The selected tab and the home and live
 * filters live in static fields of BlackWallpaperApplication, so loadFragments can re-bind
 * fragments after recreation. onBackPressed steps from drawer to home tab to an exit dialog or a
 * double press, and onDestroy clears app-wide ad, network and callback state held on the
 * application object.
 */
package dark.black.live.wallpapers.Activity;

import network.NetworkChecker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.navigation.NavigationView;
import com.hsalf.smileyrating.SmileyRating;
import com.ironsource.mediationsdk.IronSource;
import com.safedk.android.utils.Logger;

import ads.MultiAdListener;
import ads.PrefsHelper;

import app.listeners.AdBannerListener;
import app.listeners.BannerAdActivity;
import app.listeners.DialogColorListener;
import app.listeners.MainDialogClickListener;
import app.listeners.FilterClickListener;
import app.listeners.MainActivityRunnable;
import app.listeners.MainClickListener;
import app.listeners.MarketLinkClickListener;
import app.listeners.MultiClickListener;
import app.listeners.RewardedLoadCallback;

import app.listing.CategoryFragment;
import app.listing.DelayedAction;
import app.listing.HomeFragment;
import app.listing.ListTask;
import app.listing.MenuFragment;
import app.listing.WallpaperListFragment;

import app.wallpaper.ui.WallpaperType;

import appupdate.ReferrerCallback;

import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.AppOpenManager;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Model.Data;
import dark.black.live.wallpapers.Model.DataListModel;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import dark.black.live.wallpapers.inAppUpdate.InAppUpdateManager;

import dialogs.ExitDialog;

import sdk.SdkHelper;

import network.ActionCallback;
import network.ApiCallback;

import callbacks.StatusCallback;

import ads.RetryListener;

import app.home.CategoryListClickListener;

import tasks.DelayedTask;

import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nl.joery.animatedbottombar.AnimatedBottomBar;

public class MainActivity extends BannerAdActivity
        implements RetryListener, ApiCallback, View.OnClickListener {

    public NavigationView navigationView;
    /**
     * Filter index 0 is the one updateFilterTabs draws on the rlMostDownloaded chip.
     */
    public static final int DEFAULT_FILTER = 0;
    public DrawerLayout drawerLayout;
    public ImageView toggleIcon;
    public CategoryListClickListener categoryListClickListener;
    public ExitDialog exitDialog;
    /**
     * Tab index set by loadFragments: 0 home, 1 trending, 2 live, 3 category, 4 menu.
     * onBackPressed treats any value other than 0 as "return to home first".
     */
    public int currentTab = 0;
    public FrameLayout rectAdContainer;
    public int adRetryCount = 0;
    public ShimmerFrameLayout shimmerView;
    public AnimatedBottomBar bottomBar;
    /**
     * Holds onCreate's saved state so that loadFragments can tell a fresh start (null) from a
     * recreation where the fragment manager already holds the fragments.
     */
    public Bundle savedState;
    public FragmentManager fragmentManager;
    public HomeFragment homeFragment;
    public Fragment currentFragment;
    public WallpaperListFragment liveFragment;
    public CategoryFragment categoryFragment;
    public MenuFragment menuFragment;
    public WallpaperListFragment trendingFragment;
    /**
     * Recomputed on every checkForUpdate call. It is true only when the server asks for a forced
     * update and the local version is older.
     */
    public boolean forceUpdate = false;
    /**
     * Filter index 0..3 that updateFilterTabs highlights. It comes from the server's home filter
     * in onCreate, or from BlackWallpaperApplication.liveFilter when the live tab is restored.
     */
    public int filterType;
    public PrefsHelper prefs;
    /**
     * 0 until the first back press on the home tab with the exit dialog disabled. While it is
     * nonzero, the next such press finishes the activity.
     */
    public int backPressedOnce = 0;

    public ReferrerCallback updateHelper;
    /**
     * Set only on the optional custom-update path of checkForUpdate. onActivityResult uses it to
     * run the check again after a cancelled update flow.
     */
    public InAppUpdateManager inAppUpdateManager;
    public ImageView giftButton;
    public boolean rewardEnabled;
    public boolean rewardPending;

    /**
     * Asks for the notification permission only on API 33 and above, and only when it isn't
     * granted yet. On older versions the call does nothing. Request code 1005 is the one
     * onRequestPermissionsResult matches.
     */
    public static void requestNotificationPermission(MainActivity activity) {
        if (activity.isFinishing()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1005);
            }
        }
    }

    public static void applyFilter(MainActivity activity, int selectedFilterType) {
        activity.getClass();
        // The selected bottom-bar tab id is kept in BlackWallpaperApplication.selectedTabId, and
        // the home filter is mirrored in homeFilter and the live filter in liveFilter.
        // These statics outlive the activity, so loadFragments can restore the right tab and
        // filter after recreation.
        if (BlackWallpaperApplication.selectedTabId == R.id.tab_home) {
            // The home branch acts only when the fragment's current filter differs, so tapping the
            // chip that is already selected does not trigger a reload. With no home fragment yet,
            // nothing is stored either.
            HomeFragment fragment = activity.homeFragment;
            if (fragment != null && fragment.selectedFilter != selectedFilterType) {
                BlackWallpaperApplication.homeFilter = selectedFilterType;
                fragment.selectedFilter = selectedFilterType;
                View itemView = fragment.rootView;
                if (itemView != null) {
                    // The DelayedAction runs on the fragment's view after it is queued, while
                    // reloadData is called at once on this thread.
                    itemView.post(new DelayedAction(fragment, 0));
                }
                fragment.reloadData();
            }
        } else if (BlackWallpaperApplication.selectedTabId == R.id.live) {
            WallpaperListFragment listFragment = activity.liveFragment;
            if (listFragment != null && listFragment.selectedFilter != activity.filterType) {
                // The live branch also sets filterChanged before reloading. Tabs other than home
                // and live ignore filter changes entirely.
                BlackWallpaperApplication.liveFilter = selectedFilterType;
                listFragment.selectedFilter = selectedFilterType;
                View view = listFragment.rootView;
                if (view != null) {
                    view.post(new ListTask(listFragment, 1));
                }
                listFragment.filterChanged = true;
                listFragment.reloadData();
            }
        }
    }

    /**
     * The fragment is added hidden and pushed on the back stack, so it exists in the container but
     * stays invisible until switchFragment shows it. commitAllowingStateLoss lets this run after
     * onSaveInstanceState without throwing, at the cost that the change may not survive a process
     * restore.
     */
    public static void addFragment(MainActivity activity, Fragment fragment, String tag) {
        activity.fragmentManager
                .beginTransaction()
                .add(R.id.container, fragment, tag)
                .addToBackStack(null)
                .hide(fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Tabs switch by hide and show rather than replace, so both fragments keep their views and
     * loaded data. Only visibility changes in one transaction.
     */
    public static void switchFragment(MainActivity activity, Fragment hideFragment, Fragment showFragment) {
        activity.fragmentManager
                .beginTransaction()
                .hide(hideFragment)
                .show(showFragment)
                .commitAllowingStateLoss();
    }

    /**
     * This is the callback for RequestHelper.silentLogin, issued from onCreate when no
     * cached data exists. It repeats the same setup tail as onCreate's cached path: update check,
     * fragments, gift, banner, native ad. Both paths must stay in step.
     */
    @Override
    public final void onSuccess(Object response) {
        // A null response, or one with a status other than 1, is ignored, and then none of the
        // setup tail runs: no fragments, gift, banner or native ad.
        if (response!= null) {
            // This cast assumes every response routed here is a DataListModel. Any other
            // response type would throw ClassCastException.
            DataListModel dataListModel = (DataListModel) response;
            if (dataListModel.getStatus() == 1) {
                Data data = dataListModel.getData();
                prefs.setUserId(data.getUserId());
                String countryCode = data.getCountryCode();
                // commit writes synchronously. onCreate reads country_code back on a later launch
                // to decide whether the language entry is shown.
                prefs.preferences.edit().putString("country_code", countryCode).commit();
                String imgPath = dataListModel.getLogic().getImgPath();
                SharedPreferences.Editor editor = prefs.preferences.edit();
                editor.putString("imgUrl", imgPath);
                editor.commit();
                // Once the response is cached here, the next onCreate finds non-null logic and
                // takes the cached path instead of logging in again.
                ControllerSingleton.getInstance().setData(dataListModel);
                ControllerSingleton.getInstance().setCategoryList(data.getCategory());
                ControllerSingleton.getInstance().setStockcategoryList(data.getCategory_stock());
                // Unlike the cached path in onCreate, this branch sets only the auto-changer row.
                // Toolbar, language, gallery, belmevik image, filters and ad-on-download keep
                // their layout defaults and previous static values.
                if (ControllerSingleton.getInstance().getDataList().getLogic().getIs_auto_changer().equalsIgnoreCase("1")) {
                    findViewById(R.id.autoWallChanger).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.autoWallChanger).setVisibility(View.GONE);
                }

                checkForUpdate();
                loadFragments();
                showDailyGift();

                FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
                loadBanner(bannerContainer);

                try {
                    // The native ad is requested only while the activity isn't finishing. Any
                    // exception from the application's loader is printed and swallowed, so it
                    // can't break the setup already done.
                    if (!isFinishing()){
                        BlackWallpaperApplication.instance.loadNativeAdMob();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        }


    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the flow started with request code 11 is cancelled, the optional update check runs
        // again. This only happens if checkForUpdate stored a manager, which its forced branch
        // does not do.
        if (requestCode == 11 && resultCode == RESULT_CANCELED) {
            if (inAppUpdateManager != null) {
                inAppUpdateManager.checkForUpdate(true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // Stays false when the cached configuration is missing or throws, which sends the press to
        // the double-press path instead of the exit dialog.
        boolean isExitEnabled = false;
        try {
            isExitEnabled = ControllerSingleton.getInstance().getDataList()
                    .getLogic().is_exit_dlg();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each press takes only one step: close an open drawer, else go back to home from another
        // tab, else show the exit dialog or count toward a double press.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (currentTab != 0) {
            goToHomeTab();
            return;
        } else if (isExitEnabled) {
            // An existing hidden dialog is reshown as it is: only the ad container reference is
            // refreshed, and no new ad request is made.
            if (exitDialog != null && !exitDialog.isShowing()) {
                rectAdContainer = exitDialog.findViewById(R.id.rect_ad);
                exitDialog.show();
            } else {
                // The dialog is built once here and kept in exitDialog for later presses.
                // onDestroy drops the reference.
                exitDialog = new ExitDialog(this, R.style.SheetDialog);
                exitDialog.setContentView(R.layout.app_exit_dialog);
                TextView cancelButton = exitDialog.findViewById(R.id.cancel);
                TextView submitButton = exitDialog.findViewById(R.id.submit);
                rectAdContainer = exitDialog.findViewById(R.id.rect_ad);
                shimmerView = exitDialog.findViewById(R.id.shimmer_view_container_native);
                // When ads are not allowed, both the shimmer placeholder and the ad container are
                // hidden, and the dialog shows only its buttons.
                if (!com.google.android.material.datepicker.AppUtils.canShowAds(this)) {
                    shimmerView.setVisibility(View.GONE);
                    rectAdContainer.setVisibility(View.GONE);
                } else {
                    AdView adView = new AdView(this);
                    String adUnitId = null;
                    // With no cached configuration, the ad unit id saved by an earlier run is read
                    // from prefs. Otherwise the server value is used and saved under the same key
                    // for that fallback.
                    if (ControllerSingleton.getInstance() == null || ControllerSingleton.getInstance().getDataList() == null || ControllerSingleton.getInstance().getDataList().getLogic() == null) {
                        adUnitId = prefs.getString("ADMOB_RECT_EXIT");
                    } else {
                        adUnitId = ControllerSingleton.getInstance().getDataList().getLogic().getAdmob_rect_banner_id_exit();
                        prefs.putString("ADMOB_RECT_EXIT", adUnitId);
                    }
                    // An empty AdMob rectangle id falls through to loadExitAd, which tries an Ad
                    // Manager unit under a second prefs key.
                    if (TextUtils.isEmpty(adUnitId)) {
                        loadExitAd();
                    } else {
                        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        adView.setAdUnitId(adUnitId);
                        // The container stays hidden with the shimmer showing while the request is
                        // in flight. The AdBannerListener receives the view and mode 2.
                        rectAdContainer.setVisibility(View.GONE);
                        shimmerView.setVisibility(View.VISIBLE);
                        rectAdContainer.removeAllViews();
                        rectAdContainer.addView(adView);
                        adView.setAdListener(new AdBannerListener(this, adView, 2));
                        adView.loadAd(new AdRequest.Builder().build());
                    }
                }
                // Codes 2 and 3 select which action MainClickListener performs for cancel and
                // submit.
                cancelButton.setOnClickListener(new MainClickListener(this, 2));
                submitButton.setOnClickListener(new MainClickListener(this, 3));
                if (!exitDialog.isShowing()) {
                    exitDialog.show();
                }
            }
        } else {
            // This is the second press: the activity finishes and returns before the delayed
            // runnable below is posted again.
            if (backPressedOnce != 0) {
                finish();
                return;
            }
            Toast.makeText(this, getString(R.string.press_again), Toast.LENGTH_SHORT).show();
            backPressedOnce = 1;
        }
        // Posted after closing the drawer, showing the exit dialog or the first press toast, but
        // never after the home-tab switch or the finishing press, both of which return early.
        new Handler().postDelayed(new MainActivityRunnable(this, 1), 2000L);
    }

    @Override
    public void onClick(View view) {
        // All twelve drawer entries wired in onCreate arrive here. Only fav, rate us, auto
        // changer, wallpaper-not-working and privacy check connectivity first through
        // ensureConnected.
        switch (view.getId()) {
            case R.id.fav:
                com.bumptech.glide.AnalyticsLogger.logEvent("Main Screen", "Menu Screen", "Favourite Click");

                // Offline, ensureConnected shows its dialog, and the drawer stays open because
                // closeDrawer is inside the check.
                if (ensureConnected()) {
                    safeStartActivity(MainActivity.this, new Intent(MainActivity.this, FavouriteActivity.class));
                    drawerLayout.closeDrawer(GravityCompat.START);
                }

                break;
            case R.id.downloads:
                com.bumptech.glide.AnalyticsLogger.logEvent("Main Screen", "Menu Screen", "Downloads Click");

                Intent intent = new Intent(MainActivity.this, WallpaperListActivity.class);
                intent.putExtra("from", "download");
                safeStartActivity(MainActivity.this, intent);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.rateus:
                // Rate us, share and support set this flag before leaving the screen. onResume
                // clears it again on return, so it covers a single round trip.
                BlackWallpaperApplication.instance.skipInterstitialOnce = true;

                com.bumptech.glide.AnalyticsLogger.logEvent("Main Screen", "Menu Screen", "Rate Us Click");

                if (ensureConnected()) {
                    showRatingDialog();
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                break;
            case R.id.gallery:
                com.bumptech.glide.AnalyticsLogger.logEvent("Gallery Screen", "Open", "Menu");

                safeStartActivity(MainActivity.this, new Intent(MainActivity.this, GalleryActivity.class));
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.language:
                Intent languageIntent = new Intent(MainActivity.this, LanguageActivity.class);
                safeStartActivity(MainActivity.this, languageIntent);
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.autoWallChanger:
                com.bumptech.glide.AnalyticsLogger.logEvent("Main Screen", "Menu Screen", "Auto Wallpaper Changer Click");
                // Here closeDrawer sits outside the connectivity check, so the drawer closes even
                // when the screen isn't opened. The same holds for the two privacy and not-working
                // entries below.
                if (ensureConnected()) {
                    safeStartActivity(MainActivity.this, new Intent(MainActivity.this, AutoWallpaperChangerActivity.class));
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.inAppPurchase:
                safeStartActivity(MainActivity.this, new Intent(MainActivity.this, InAppPurchaseActivity.class));
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.share:
                BlackWallpaperApplication.instance.skipInterstitialOnce = true;

                com.bumptech.glide.AnalyticsLogger.logEvent("Main Screen", "Menu Screen", "Share App Click");

                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", this.getResources().getString(R.string.app_name));
                try {
                    // The share text comes from server configuration. If any link in that chain is
                    // null, the exception is caught and a fixed text is used instead.
                    shareIntent.putExtra("android.intent.extra.TEXT", ControllerSingleton.getInstance().getDataList().getLogic().getShareText());
                } catch (Exception e) {
                    e.printStackTrace();
                    shareIntent.putExtra("android.intent.extra.TEXT",
                            "Get Black.ly - To Discover beautiful Black, Amoled and Dark Wallpapers. Download it from here.  https://link.example/app");
                }

                // The chooser lets the user pick any app that accepts plain text. The title joins
                // the share label and app name with a space.
                Intent chooser = Intent.createChooser(shareIntent, this.getString(R.string.share) + " " + this.getString(R.string.app_name));
                try {
                    safeStartActivity(MainActivity.this, chooser);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                this.drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.wallnotworking:
                com.bumptech.glide.AnalyticsLogger.logEvent("Main Screen", "Menu Screen", "Wallpaper not working Click");
                if (ensureConnected()) {
                    safeStartActivity(MainActivity.this, new Intent(MainActivity.this, WallNotWorkingActivity.class));
                }

                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.privacy:
                com.bumptech.glide.AnalyticsLogger.logEvent("Main Screen", "Menu Screen", "Privacy Policy Click");
                if (ensureConnected()) {
                    safeStartActivity(MainActivity.this, new Intent(MainActivity.this, PrivacyPolicyActivity.class));
                }

                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.support:
                BlackWallpaperApplication.instance.skipInterstitialOnce = true;

                com.bumptech.glide.AnalyticsLogger.logEvent("Main Screen", "Menu Screen", "Support Click");
                // If the package lookup fails, pi stays null and pi.versionName throws inside the
                // next try, so no support mail is started at all.
                PackageInfo pi = null;
                try {
                    pi = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e2) {
                    e2.printStackTrace();
                }
                try {
                    String version = pi.versionName;

                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("plain/text");
                    // The intent is pinned to one mail app package. If that app is missing,
                    // startActivity throws, the catch prints it, and nothing opens.
                    intent2.setPackage("com.google.android.gm");
                    intent2.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
                    // The mail body carries the app name, the user id as support id, the device
                    // model and the version name, followed by a prompt line.
                    String info = this.getResources().getString(R.string.app_name) + "\nSupport ID: " + PrefsHelper.getInstance(this).getUserId() + "\nDevice: " + com.google.android.material.datepicker.AppUtils.getDeviceModel() + "\nVersion: " + version;
                    String note = info + "\n\nDescribe your problem:";
                    intent2.putExtra("android.intent.extra.TEXT", "" + note);
                    safeStartActivity(this, intent2);
                } catch (Exception e3) {
                    e3.printStackTrace();
                    e3.getMessage();
                }

                this.drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.Setting:
                safeStartActivity(MainActivity.this, new Intent(MainActivity.this, SettingsActivity.class));
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs must be set before anything below, because the connectivity, login and setup paths
        // all read it.
        this.prefs = PrefsHelper.getInstance(this);
        setContentView(R.layout.activity_main);
        // Stays true while this activity is alive; onDestroy resets it to false.
        BlackWallpaperApplication.isInitialized = true;
        savedState = savedInstanceState;
        fragmentManager = getSupportFragmentManager();
        navigationView = findViewById(R.id.side_nav_view);
        drawerLayout = findViewById(R.id.drawerLayout);
        giftButton = findViewById(R.id.gift_button);
        TextView textView = findViewById(R.id.app_name);
        // The gradient runs from (0,0) to (text width, text size), so it spans the measured title
        // diagonally. CLAMP repeats the end colours past those bounds.
        float width = textView.getPaint().measureText(getResources().getString(R.string.app_name));
        Shader textShader = new LinearGradient(0, 0, width, textView.getTextSize(),
                new int[]{
                        Color.parseColor("#FAFF00"),
                        Color.parseColor("#06E1F9")
                },
                null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
        // onDestroy marks the old manager as loading, so a recreation that follows onDestroy
        // replaces it here with a fresh manager.
        if (savedInstanceState != null) {
            try {
                if (BlackWallpaperApplication.appOpenManager != null && BlackWallpaperApplication.appOpenManager.isAdLoading) {
                    BlackWallpaperApplication.appOpenManager = new AppOpenManager(BlackWallpaperApplication.instance);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        findViewById(R.id.otherTools).setVisibility(View.GONE);
        findViewById(R.id.search_layout).setVisibility(View.VISIBLE);
        ImageView searchImage = findViewById(R.id.image_search);
        searchImage.setOnClickListener(new MainClickListener(this, 1));
        // The application keeps a reference to this activity until onDestroy clears
        // splashActivity.
        BlackWallpaperApplication.instance.splashActivity = this;
        toggleIcon = findViewById(R.id.toggle_icon);
        toggleIcon.setVisibility(View.VISIBLE);
        // Code 0 on the toggle and code 1 on the search image choose the action inside
        // MainClickListener.
        toggleIcon.setOnClickListener(new MainClickListener(this, 0));
        View sideView = this.navigationView.findViewById(R.id.fav);
        sideView.setOnClickListener(this);
        sideView = this.navigationView.findViewById(R.id.downloads);
        sideView.setOnClickListener(this);
        sideView = this.navigationView.findViewById(R.id.rateus);
        sideView.setOnClickListener(this);
        sideView = this.navigationView.findViewById(R.id.share);
        sideView.setOnClickListener(this);
        sideView = this.navigationView.findViewById(R.id.wallnotworking);
        sideView.setOnClickListener(this);
        sideView = this.navigationView.findViewById(R.id.privacy);
        sideView.setOnClickListener(this);
        sideView = this.navigationView.findViewById(R.id.support);
        sideView.setOnClickListener(this);
        sideView = this.navigationView.findViewById(R.id.Setting);
        sideView.setOnClickListener(this);
        sideView = this.navigationView.findViewById(R.id.gallery);
        sideView.setOnClickListener(this);
        sideView = this.navigationView.findViewById(R.id.language);
        sideView.setOnClickListener(this);
        sideView = this.navigationView.findViewById(R.id.autoWallChanger);
        sideView.setOnClickListener(this);
        sideView = this.navigationView.findViewById(R.id.inAppPurchase);
        sideView.setOnClickListener(this);
        // The drawer header title gets the same two-colour gradient, measured against its own text
        // size.
        textView = this.navigationView.findViewById(R.id.menu_app_name);
        width = textView.getPaint().measureText(getResources().getString(R.string.app_name));
        textShader = new LinearGradient(0, 0, width, textView.getTextSize(),
                new int[]{
                        Color.parseColor("#FAFF00"),
                        Color.parseColor("#06E1F9")
                },
                null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
        boolean isConnected = NetworkChecker.isConnected(this);
        // Offline, only the no-internet dialog appears. Configuration, fragments and bottom-bar
        // wiring are all skipped, but the delayed tasks after this block are still posted.
        if (!isConnected) {
            com.google.android.material.datepicker.AppUtils.showNoInternetDialog(this, null);
        } else {
            // Cached server data from an earlier screen is reused. Without it, categories are
            // fetched and setup continues in onSuccess.
            if (ControllerSingleton.getInstance() == null || ControllerSingleton.getInstance().getDataList() == null || ControllerSingleton.getInstance().getDataList().getLogic() == null) {
                // A logged-in user is re-authenticated with the saved user id. Otherwise an empty
                // id is sent. The result arrives in onSuccess or onError.
                if (prefs.preferences.getBoolean("isLoggedIn", false) == true) {
                    RequestHelper.silentLogin(this, prefs.getUserId(), this);
                } else {
                    RequestHelper.silentLogin(this, "", this);
                }
            } else {
                if (ControllerSingleton.getInstance().getDataList().getLogic().is_Showcaseshow()) {
                    try {
                        // DelayedTask code 18 runs on the search image after three seconds, and
                        // only when the server enables the showcase.
                        new Handler().postDelayed(new DelayedTask(18, this, searchImage), 3000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Both branches hide RLfilter. Only the toolbar's visibility follows the server
                // search flag.
                if (ControllerSingleton.getInstance().getDataList().getLogic().getIs_search().equalsIgnoreCase("1")) {
                    findViewById(R.id.RLfilter).setVisibility(View.GONE);
                    findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.RLfilter).setVisibility(View.GONE);
                    findViewById(R.id.toolbar).setVisibility(View.GONE);
                }

                if (ControllerSingleton.getInstance().getDataList().getLogic().is_language_show()) {
                    navigationView.findViewById(R.id.language).setVisibility(View.VISIBLE);
                } else {
                    navigationView.findViewById(R.id.language).setVisibility(View.GONE);
                }

                try {
                    // When the saved country code is IN and the server disables the language entry
                    // there, it is hidden even if the check above showed it. A missing field is
                    // caught and leaves the earlier choice.
                    if (prefs.preferences.getString("country_code", "").equalsIgnoreCase("IN") && !ControllerSingleton.getInstance().getDataList().getLogic().getlang_show_india()) {
                        navigationView.findViewById(R.id.language).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // adOnDownload is static and is read elsewhere. Any failure reading the flag
                    // leaves it false.
                    if (ControllerSingleton.getInstance().getDataList().getLogic().getIs_ad_download().equalsIgnoreCase("1")) {
                        BlackWallpaperApplication.adOnDownload = true;
                    } else {
                        BlackWallpaperApplication.adOnDownload = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BlackWallpaperApplication.adOnDownload = false;
                }

                // getBelmevik_link() is compared with "" directly. A null value throws here and
                // aborts the rest of onCreate.
                if (ControllerSingleton.getInstance().getDataList().getLogic().getBelmevik_link().equalsIgnoreCase("")) {
                    findViewById(R.id.img_belmevik).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.img_belmevik).setVisibility(View.VISIBLE);
                    // The image is loaded from the prefs base URL plus the Category/ folder plus
                    // the server file name.
                    com.bumptech.glide.Glide.with(this)
                            .load(this.prefs.getBaseUrl() + "Category/" + ControllerSingleton.getInstance().getDataList().getLogic().getBelmevik_url())
                            .apply(new RequestOptions()).into((ImageView) this.findViewById(R.id.img_belmevik));
                }

                if (ControllerSingleton.getInstance().getDataList().getLogic().getIs_auto_changer().equalsIgnoreCase("1")) {
                    findViewById(R.id.autoWallChanger).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.autoWallChanger).setVisibility(View.GONE);
                }

                try {
                    // A missing gallery flag is caught and leaves the row as the layout set it.
                    if (ControllerSingleton.getInstance().getDataList().getLogic().getIs_gallery().equalsIgnoreCase("1")) {
                        findViewById(R.id.gallery).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.gallery).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // getFilterHome maps "0".."3" to the same filter index. Any other value leaves
                // filterType and homeFilter at their previous values.
                if (ControllerSingleton.getInstance().getDataList().getLogic().getFilterHome().equalsIgnoreCase("0")) {
                    BlackWallpaperApplication.homeFilter = 0;
                    filterType = 0;
                } else if (ControllerSingleton.getInstance().getDataList().getLogic().getFilterHome().equalsIgnoreCase("1")) {
                    BlackWallpaperApplication.homeFilter = 1;
                    filterType = 1;
                } else if (ControllerSingleton.getInstance().getDataList().getLogic().getFilterHome().equalsIgnoreCase("2")) {
                    BlackWallpaperApplication.homeFilter = 2;
                    filterType = 2;
                } else if (ControllerSingleton.getInstance().getDataList().getLogic().getFilterHome().equalsIgnoreCase("3")) {
                    BlackWallpaperApplication.homeFilter = 3;
                    filterType = 3;
                }

                // Only the static live filter is updated here. filterType keeps the home value
                // until the live tab is restored or chosen.
                if (ControllerSingleton.getInstance().getDataList().getLogic().getFilterLive().equalsIgnoreCase("0")) {
                    BlackWallpaperApplication.liveFilter = 0;
                } else if (ControllerSingleton.getInstance().getDataList().getLogic().getFilterLive().equalsIgnoreCase("1")) {
                    BlackWallpaperApplication.liveFilter = 1;
                } else if (ControllerSingleton.getInstance().getDataList().getLogic().getFilterLive().equalsIgnoreCase("2")) {
                    BlackWallpaperApplication.liveFilter = 2;
                } else if (ControllerSingleton.getInstance().getDataList().getLogic().getFilterLive().equalsIgnoreCase("3")) {
                    BlackWallpaperApplication.liveFilter = 3;
                }

                // The request count increments only on the cached-data path, not in onSuccess.
                BlackWallpaperApplication.instance.incrementRequestCount();

                // Same tail as onSuccess: the update check first, then fragments, the daily gift,
                // the bottom banner and a guarded native ad request.
                checkForUpdate();
                loadFragments();
                showDailyGift();

                FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
                loadBanner(bannerContainer);

                try {
                    if (!isFinishing()){
                        BlackWallpaperApplication.instance.loadNativeAdMob();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            // These listeners are attached on both online paths. On the login path they are wired
            // before onSuccess has loaded any fragment.
            findViewById(R.id.img_belmevik).setOnClickListener(new MainClickListener(this, 4));
            this.giftButton.setOnClickListener(new MainClickListener(this, 5));
            bottomBar = findViewById(R.id.bottom_bar2);
            // 0 means no tab was chosen yet in this process, so home becomes the default.
            // Otherwise the tab from before recreation is kept.
            if (BlackWallpaperApplication.selectedTabId == 0) {
                BlackWallpaperApplication.selectedTabId = R.id.tab_home;
            }
            bottomBar.selectTabById(BlackWallpaperApplication.selectedTabId, false);
            // Tab selections go through DispatchCallback with code 16.
            bottomBar.setOnTabSelectListener(new com.bumptech.glide.DispatchCallback(this, 16));
        }
        // Posted on every path, online or not: DelayedTask 19 with the saved state after five
        // seconds, and runnable code 2 after four seconds.
        new Handler().postDelayed(new DelayedTask(19, this, savedInstanceState), 5000);
        new Handler().postDelayed(new MainActivityRunnable(this, 2), 4000);
        try {
            Bundle bundle = getIntent().getExtras();
            // Runnable code 3 is posted only when the launch intent carries a post or category
            // extra. Runnable code 4 below is always posted after one second.
            if (bundle != null && (bundle.containsKey("post") || bundle
                    .containsKey("category"))) {
                new Handler().postDelayed(new MainActivityRunnable(this, 3), 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler().postDelayed(new MainActivityRunnable(this, 4), 1000);



    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the app-open manager from activity lifecycle callbacks and the process observer
        // and drops its ad and callbacks. A null manager throws and is caught, and the rest of the
        // teardown still runs.
        try {
            AppOpenManager manager = BlackWallpaperApplication.appOpenManager;
            if (manager.application != null)
                manager.application.unregisterActivityLifecycleCallbacks(manager);
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(manager);
            manager.appOpenAd = null;
            manager.currentActivity = null;
            manager.loadCallback = null;
            // Marking it as loading makes the next onCreate with saved state build a new manager
            // instead of reusing this one.
            manager.isAdLoading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears application-wide ad flags, so a later MainActivity starts without stale loading
        // or skip state.
        BlackWallpaperApplication app = BlackWallpaperApplication.instance;
        app.skipInterstitialOnce = false;
        app.nativeLoading = false;
        app.nativeRequested = false;
        bottomBar = null;
        updateHelper = null;
        prefs = null;
        filterType = 0;
        savedState = null;
        fragmentManager = null;
        homeFragment = null;
        liveFragment = null;
        categoryFragment = null;
        trendingFragment = null;
        currentFragment = null;
        currentTab = 0;
        exitDialog = null;
        categoryListClickListener = null;
        BlackWallpaperApplication.isInitialized = false;
        // getInstance(this) may create a new instance only to clear it. Afterwards the static
        // instance and its request queue are both null.
        ActionCallback actionCallback = ActionCallback.getInstance(this);
        actionCallback.getClass();
        ActionCallback.instance = null;
        actionCallback.requestQueue = null;
        // The network callback is unregistered through the helper's own context before that
        // context is dropped, then the helper itself is released.
        if (app.sdkHelper != null) {
            SdkHelper sh = app.sdkHelper;
            if ((ConnectivityManager.NetworkCallback) sh.networkCallback != null) {
                ConnectivityManager cm = (ConnectivityManager) ((Context) sh
                        .context)
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    cm.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) sh.networkCallback);
                }
            }
            sh.context = null;
        }
        app.sdkHelper = null;
        app.firebaseAnalytics = null;
        app.interstitialLoading = false;
        app.currentActivity = null;
        try {
            app.nativeLoadStarted = false;
            app.currentActivity = null;
            // Every cached native ad is destroyed before the list is cleared. An exception
            // part-way leaves the rest of the list in place, but it is caught.
            if (app.nativeAdsList != null) {
                for (int i = 0; i < app.nativeAdsList.size(); i++) {
                    app.nativeAdsList.get(i).destroy();
                }
                app.nativeAdsList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (app.nativeIds != null) {
            app.nativeIds.clear();
        }
        if (app.splashActivities != null) {
            app.splashActivities.clear();
        }
        app.adMobInterstitial = null;
        app.adManagerInterstitial = null;
        app.appLovinInterstitial = null;
        app.pendingIntent = null;
        app.currentActivity = null;
        app.nativeAdLoader = null;
        app.splashActivity = null;
        BlackWallpaperApplication.instance.adRequestCount = 0;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running instance goes through the same post and category
        // extras handling.
        handleIntentExtras(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        BlackWallpaperApplication.instance.getClass();
        // Forwards the pause to IronSource so its mediation pauses with this screen. onResume
        // forwards the resume.
        IronSource.onPause(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1005 matches requestNotificationPermission. An empty grantResults, as from a cancelled
        // request, logs and shows nothing.
        if (requestCode == 1005) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                com.bumptech.glide.AnalyticsLogger.logEvent("Permission", "Notification", "Granted");
            } else if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                com.bumptech.glide.AnalyticsLogger.logEvent("Permission", "Notification", "Denied");
                // If a rationale may still be shown, an explanation dialog is offered with
                // listener code 1.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
                    com.google.android.material.datepicker.AppUtils.showPermissionDialog(this, "Permission required",
                            "Allow", getResources().getString(R.string.allow_per_guide_notification), new MainDialogClickListener(this, 1));
                } else {
                    try {
                        // Otherwise, when the system will no longer ask, the settings dialog with
                        // listener code 2 appears only if the server enables it. A missing config
                        // is caught silently.
                        if (ControllerSingleton.getInstance().getDataList().getLogic().is_notication_ask_disable()) {
                            com.google.android.material.datepicker.AppUtils.showPermissionDialog(this, "Permission Disabled",
                                    "Go to settings", getResources().getString(R.string.allow_per_guide_notification1), new MainDialogClickListener(this, 2));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        BlackWallpaperApplication.instance.getClass();
        IronSource.onResume(this);
        // Cleared on every resume, so a flag set before leaving from the drawer lasts for that one
        // trip.
        BlackWallpaperApplication.instance.skipInterstitialOnce = false;
        Date currentLocalTime = Calendar.getInstance().getTime();
        // The day key uses dd-MM-yy in the default locale, so the comparison below changes once
        // per calendar day.
        SimpleDateFormat date = new SimpleDateFormat("dd-MM-yy", Locale.getDefault());
        String localTime = date.format(currentLocalTime);
        String string = this.prefs.preferences.getString("RATE_APP_DATE", "");
        try {
            // The rating prompt needs interstitialLoading set and a stored day key that differs
            // from today. For example, if the stored key equals today's formatted string, nothing
            // is shown until the next day.
            if (BlackWallpaperApplication.instance.interstitialLoading && (!this.prefs.preferences.getString("RATE_APP_DATE", "").equals(localTime) || TextUtils.isEmpty(this.prefs.preferences.getString("RATE_APP_DATE", "")))) {
                // The custom rating path clears interstitialLoading and defers runnable code 0 by
                // 500 ms. The other path shows the built-in dialog at once and leaves the flag
                // set.
                if (ControllerSingleton.getInstance().getDataList().getLogic().getIsRatingCustom().equals("1")) {
                    BlackWallpaperApplication.instance.interstitialLoading = false;
                    new Handler().postDelayed(new MainActivityRunnable(this, 0), 500);
                } else {
                    showRatingDialog();
                }
                // The day is saved only after a prompt was started. If the config chain throws
                // first, nothing is saved and the next resume tries again.
                this.prefs.preferences.edit().putString("RATE_APP_DATE", localTime).commit();
                String savedDate = this.prefs.preferences.getString("RATE_APP_DATE", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * API errors reported to this callback are dropped, so after a failed silent login no setup
     * runs and no retry is started.
     */
    @Override
    public final void onError(String s) {
    }

    @Override
    public final void onRetry() {
        finish();
    }

    public final void loadFragments() {
        // On a fresh start, the tab is forced to home and only the home fragment is created. A
        // fragment already tagged HomeFragment is reused instead of adding a second one.
        if (savedState == null) {
            BlackWallpaperApplication.selectedTabId = R.id.tab_home;
            if (homeFragment == null) {
                try {
                    Fragment f = fragmentManager.findFragmentByTag("HomeFragment");
                    if (f != null) {
                        if (f instanceof HomeFragment) {
                            homeFragment = (HomeFragment) f;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (homeFragment == null) {
                    // The home fragment is given WallpaperType.HOME as an argument and added
                    // visible, unlike addFragment, which adds hidden. It also goes on the back
                    // stack.
                    homeFragment = new HomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("wallpaperType", WallpaperType.HOME);
                    homeFragment.setArguments(bundle);
                    fragmentManager
                            .beginTransaction()
                            .add(R.id.container, homeFragment, "HomeFragment")
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                    currentFragment = homeFragment;
                }
            }
        } else {
            // After recreation, the fragment manager has restored the fragments, so each one is
            // re-bound to its field by type. Only the one matching selectedTabId becomes
            // currentFragment and sets currentTab and toolbar visibility.
            List<Fragment> fragmentList = this.fragmentManager.getFragments();
            for (int i = 0; i < fragmentList.size(); i++) {
                // A list fragment counts as live or trending by its wallpaperType. List fragments
                // of any other type are skipped.
                if (fragmentList.get(i) instanceof WallpaperListFragment && (((WallpaperListFragment) fragmentList.get(i)).wallpaperType == WallpaperType.LIVE)) {
                    this.liveFragment = (WallpaperListFragment) fragmentList.get(i);
                    if (BlackWallpaperApplication.selectedTabId == R.id.live) {
                        currentFragment = liveFragment;
                        currentTab = 2;
                        // Restoring the live tab takes filterType from the static live filter and
                        // shows the filter row, so updateFilterTabs highlights the restored
                        // choice.
                        filterType = BlackWallpaperApplication.liveFilter;
                        this.findViewById(R.id.RLfilter).setVisibility(View.VISIBLE);
                        this.findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                        updateFilterTabs();

                    }
                } else if (fragmentList.get(i) instanceof HomeFragment) {
                    this.homeFragment = (HomeFragment) fragmentList.get(i);
                    if (BlackWallpaperApplication.selectedTabId == R.id.tab_home) {
                        currentFragment = homeFragment;
                        currentTab = 0;
                        // Both bars start hidden. If the configuration is missing, the exception
                        // is caught and they stay hidden.
                        this.findViewById(R.id.RLfilter).setVisibility(View.GONE);
                        this.findViewById(R.id.toolbar).setVisibility(View.GONE);
                        try {
                            if (ControllerSingleton.getInstance().getDataList().getLogic().getIs_search().equalsIgnoreCase("1")) {
                                findViewById(R.id.RLfilter).setVisibility(View.GONE);
                                findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.RLfilter).setVisibility(View.GONE);
                                findViewById(R.id.toolbar).setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (fragmentList.get(i) instanceof WallpaperListFragment && (((WallpaperListFragment) fragmentList.get(i)).wallpaperType == WallpaperType.TRENDING)) {
                    trendingFragment = (WallpaperListFragment) fragmentList.get(i);
                    if (BlackWallpaperApplication.selectedTabId == R.id.trending) {
                        currentFragment = trendingFragment;
                        currentTab = 1;
                        findViewById(R.id.RLfilter).setVisibility(View.GONE);
                        findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                    }
                } else if (fragmentList.get(i) instanceof MenuFragment) {
                    menuFragment = (MenuFragment) fragmentList.get(i);
                    if (BlackWallpaperApplication.selectedTabId == R.id.menu) {
                        currentFragment = menuFragment;
                        currentTab = 4;
                        findViewById(R.id.RLfilter).setVisibility(View.GONE);
                        findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                    }
                } else if (fragmentList.get(i) instanceof CategoryFragment) {
                    categoryFragment = (CategoryFragment) fragmentList.get(i);
                    if (BlackWallpaperApplication.selectedTabId == R.id.category) {
                        currentFragment = categoryFragment;
                        currentTab = 3;
                        findViewById(R.id.RLfilter).setVisibility(View.GONE);
                        findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    public final void checkForUpdate() {
        try {
            // Reset first so a check that throws or finds no newer version leaves forceUpdate
            // false.
            forceUpdate = false;
            // The local version string from AppUtils.getVersionCode and the server version code are parsed as ints.
            // A non-numeric value throws and the check is skipped silently.
            if (Integer.parseInt(com.google.android.material.datepicker.AppUtils.getVersionCode(this)) < Integer.parseInt(ControllerSingleton.getInstance().getDataList().getLogic().getVersionCode())) {
                // Forced only when the server value is exactly "1". An empty or other value gives
                // an optional update. For example, local "41" against server "42" gives 41 < 42
                // and an update; equal values skip everything.
                if (!TextUtils.isEmpty(ControllerSingleton.getInstance().getDataList().getLogic().getNeedToForceUpdate()) && ControllerSingleton.getInstance().getDataList().getLogic().getNeedToForceUpdate().equals("1")) {
                    forceUpdate = true;
                } else {
                    forceUpdate = false;
                }
                // With custom updates enabled, the shared InAppUpdateManager is created on first
                // use and reused after that.
                if (ControllerSingleton.getInstance().getDataList().getLogic().getIsUpdateCustom().equals("1")) {
                    if (forceUpdate) {
                        if (InAppUpdateManager.instance == null) {
                            InAppUpdateManager.instance = new InAppUpdateManager(this);
                        }
                        InAppUpdateManager inAppUpdateManager = InAppUpdateManager.instance;
                        // The forced branch only configures the manager with mode 2 and
                        // checkOnResume. Unlike the optional branch, it starts no check here and
                        // does not store this.inAppUpdateManager.
                        inAppUpdateManager.checkOnResume = true;
                        inAppUpdateManager.updateMode = 2;
                        inAppUpdateManager.updateListener = this;
                    } else {
                        if (InAppUpdateManager.instance == null) {
                            InAppUpdateManager.instance = new InAppUpdateManager(this);
                        }
                        InAppUpdateManager inAppUpdateManager = InAppUpdateManager.instance;
                        inAppUpdateManager.checkOnResume = true;
                        // The optional path uses mode 1, keeps the manager for onActivityResult
                        // and starts the check immediately.
                        inAppUpdateManager.updateMode = 1;
                        inAppUpdateManager.updateListener = this;
                        this.inAppUpdateManager = inAppUpdateManager;
                        inAppUpdateManager.checkForUpdate(true);
                    }
                } else {
                    // Without custom updates, a plain dialog is shown. It is not cancelable and,
                    // when forced, has no Later button.
                    showUpdateDialog(forceUpdate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean ensureConnected() {
        if (NetworkChecker.isConnected(this))
            return true;
        // Offline, the no-internet dialog gets a StatusCallback with code 14 and the caller
        // receives false, so it skips its action.
        com.google.android.material.datepicker.AppUtils.showNoInternetDialog(this, new StatusCallback(this, 14));
        return false;
    }

    /**
     * Needs rectAdContainer and shimmerView already taken from the exit dialog by onBackPressed,
     * since it uses both without null checks.
     */
    public final void loadExitAd() {
        String unitId = null;
        // Same caching pattern as the AdMob id in onBackPressed, under its own key AM_EXIT_RECT.
        if (ControllerSingleton.getInstance() == null || ControllerSingleton.getInstance().getDataList() == null || ControllerSingleton.getInstance().getDataList().getLogic() == null) {
            unitId = prefs.getString("AM_EXIT_RECT");
        } else {
            unitId = ControllerSingleton.getInstance().getDataList().getLogic().getAm_rect_banner_exit();
            prefs.putString("AM_EXIT_RECT", unitId);
        }
        // With no unit id at all, the placeholder and container are both hidden, so the exit
        // dialog shows without an ad area.
        if (TextUtils.isEmpty(unitId)) {
            try {
                rectAdContainer.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            shimmerView.setVisibility(View.GONE);
            rectAdContainer.setVisibility(View.GONE);
            return;
        }
        AdManagerAdView adManagerAdView = new AdManagerAdView(this);
        adManagerAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adManagerAdView.setAdUnitId(unitId);
        // The shimmer shows while the Ad Manager request loads. MultiAdListener with code 2 gets
        // the result.
        shimmerView.setVisibility(View.VISIBLE);
        rectAdContainer.removeAllViews();
        rectAdContainer.addView(adManagerAdView);
        adManagerAdView.setAdListener(new MultiAdListener(this, 2));
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adManagerAdView.loadAd(adRequest);
    }

    public final void scheduleTabSwitch(int tabId) {
        // The tab switch runs 100 ms later through TabSwitchRunnable with the given tab id and
        // code 1.
        new Handler().postDelayed(new com.google.android.material.datepicker.TabSwitchRunnable(this, tabId, 1), 100);
    }

    public final void handleIntentExtras(Intent intent) {
        // A wrongly typed extra throws ClassCastException, which is caught and printed, and
        // nothing is opened.
        if (intent != null)
            try {
                Wallpaper background = (Wallpaper) intent.getSerializableExtra("post");
                CategoryModel category = (CategoryModel) intent.getSerializableExtra("category");
                // A post extra takes precedence. When both are present, only the wallpaper opens.
                if (background != null) {
                    Intent backgroundIntent;
                    // A non-empty video path opens the video screen. Otherwise the image screen
                    // opens with position passed as the string "0".
                    if (!TextUtils.isEmpty(background.getVidPath())) {
                        backgroundIntent = new Intent(this, VideoActivity.class);
                    } else {
                        backgroundIntent = new Intent(this, ThumbImageActivity.class);
                        backgroundIntent.putExtra("position", "0");
                    }
                    backgroundIntent.putExtra("object", background);
                    safeStartActivity(this, backgroundIntent);
                    // The extra is removed from both the delivered intent and the activity's own
                    // intent, so a later onNewIntent or recreation does not open it again.
                    intent.removeExtra("post");
                    getIntent().removeExtra("post");
                } else if (category != null) {
                    Intent intent2 = new Intent(this, WallpaperListActivity.class);
                    intent2.putExtra("from", "category");
                    intent2.putExtra("object", category);
                    safeStartActivity(this, intent2);
                    intent.removeExtra("category");
                    getIntent().removeExtra("category");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    // The gift button is offered only when a day has passed since the stored time.
    public final void showDailyGift() {
        // ONCE_A_DAY defaults to 0, so on a first run the difference is the full current time and
        // the gift is always eligible. This method only reads the key.
        long lastShownTime = prefs.preferences.getLong("ONCE_A_DAY", 0);
        long currentTime = System.currentTimeMillis();
        // 1000*60*60*24 is 86,400,000 ms, one day, which fits in an int. For example, a stored
        // time 86,399,999 ms ago is still too early.
        if (currentTime - lastShownTime >= (1000 * 60 * 60 * 24)) {
            // The button becomes visible whenever the server enables the gift, even if no rewarded
            // ad can load afterwards.
            if (ControllerSingleton.getInstance().getDataList().getLogic().get_is_reward_gift().equalsIgnoreCase("1")) {
                giftButton.setVisibility(View.VISIBLE);
                if (com.google.android.material.datepicker.AppUtils.canShowAds(MainActivity.this)) {
                    String adUnitId = ControllerSingleton.getInstance().getDataList().getLogic().getAdmobRewardedId();
                    if (!TextUtils.isEmpty(adUnitId)) {
                        // A rewarded ad is requested only when ads are allowed, the unit id is
                        // non-empty and none is held yet. RewardedLoadCallback receives the
                        // result.
                        if (rewardedAd == null) {
                            AdRequest adRequest = new AdRequest.Builder().build();
                            RewardedAd.load(MainActivity.this, adUnitId,
                                    adRequest, new RewardedLoadCallback(MainActivity.this));
                        }
                    }
                }
            } else {
                giftButton.setVisibility(View.GONE);
            }
            Log.e("MainActivity", "runOnceADay: " + currentTime);
        } else {
            giftButton.setVisibility(View.GONE);
            Log.e("MainActivity", "runOnceADay: Too Early");
        }
    }

    public final void updateFilterTabs() {
        LinearLayout rlMostDownloaded = findViewById(R.id.rlMostDownloaded);
        LinearLayout rlNewAdded = findViewById(R.id.rlNewAdded);
        LinearLayout rlRandom = findViewById(R.id.rlRandom);
        LinearLayout rlMostLiked = findViewById(R.id.rlMostLiked);
        TextView txtMostDownloaded = findViewById(R.id.txt_most);
        TextView txtNewAdd = findViewById(R.id.txt_new_add);
        TextView txtRandom = findViewById(R.id.txt_random);
        TextView txtMostLiked = findViewById(R.id.txt_most_like);
        // Each of the four chips gets the checked background when its index matches filterType and
        // the plain one otherwise. For example, filterType 2 marks only rlRandom. Text stays white
        // in every case.
        if (filterType == 0) {
            txtMostDownloaded.setTextColor(getResources().getColor(R.color.white));
            rlMostDownloaded.setBackground(getResources().getDrawable(R.drawable.checked_fliter));
        } else {
            txtMostDownloaded.setTextColor(getResources().getColor(R.color.white));
            rlMostDownloaded.setBackground(getResources().getDrawable(R.drawable.round_drawable_ad));
        }
        if (filterType == 1) {
            rlNewAdded.setBackground(getResources().getDrawable(R.drawable.checked_fliter));
            txtNewAdd.setTextColor(getResources().getColor(R.color.white));
        } else {
            txtNewAdd.setTextColor(getResources().getColor(R.color.white));
            rlNewAdded.setBackground(getResources().getDrawable(R.drawable.round_drawable_ad));
        }
        if (filterType == 2) {
            txtRandom.setTextColor(getResources().getColor(R.color.white));
            rlRandom.setBackground(getResources().getDrawable(R.drawable.checked_fliter));
        } else {
            txtRandom.setTextColor(getResources().getColor(R.color.white));
            rlRandom.setBackground(getResources().getDrawable(R.drawable.round_drawable_ad));
        }
        if (filterType == 3) {
            txtMostLiked.setTextColor(getResources().getColor(R.color.white));
            rlMostLiked.setBackground(getResources().getDrawable(R.drawable.checked_fliter));
        } else {
            txtMostLiked.setTextColor(getResources().getColor(R.color.white));
            rlMostLiked.setBackground(getResources().getDrawable(R.drawable.round_drawable_ad));
        }
        // Listeners are set again on each call with the fixed indices 0 to 3, matching the index
        // checks above.
        rlMostDownloaded.setOnClickListener(new FilterClickListener(this, 0));
        rlNewAdded.setOnClickListener(new FilterClickListener(this, 1));
        rlRandom.setOnClickListener(new FilterClickListener(this, 2));
        rlMostLiked.setOnClickListener(new FilterClickListener(this, 3));
    }

    public final void showRatingDialog() {
        // Returns early while finishing, so no dialog is attached to a closing window.
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        LayoutInflater inflater = this.getLayoutInflater();
        View layout = inflater.inflate(R.layout.rating_dialog, null);
        builder.setView(layout);

        TextView cancelBtn = layout.findViewById(R.id.maybelatter);
        SmileyRating smileyRating = layout.findViewById(R.id.smiley);

        Dialog dialog = builder.create();
        // The transparent window background lets the inflated layout's own shape show as the
        // dialog's frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        // The maybe-later button closes this dialog through MultiClickListener with code 3.
        cancelBtn.setOnClickListener(new MultiClickListener(dialog, 3));

        // The smiley selection listener is built with code 15, this activity and the dialog.
        smileyRating.setSmileySelectedListener(new com.applovin.exoplayer2.a.n_2(15, MainActivity.this, dialog));
    }

    public final void showUpdateDialog(boolean isForceUpdate) {
        String market_link_url = "";
        try {
            // If the configuration is missing, the link stays empty and is still handed to the
            // update button's listener.
            market_link_url = ControllerSingleton.getInstance().getDataList().getLogic().getUpdateRedirectLink();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setCancelable(false);
        // A forced update shows the mandatory message and gets no Later button, so with the dialog
        // not cancelable, the update button is the only way out.
        if (!isForceUpdate) {
            builder.setMessage(getString(R.string.update_txt));
        } else {
            builder.setMessage(getString(R.string.mandatory_update));
        }

        builder.setTitle(getString(R.string.update_available))
                .setPositiveButton(getString(R.string.update_btn), new MarketLinkClickListener(this, market_link_url, isForceUpdate));
        if (!isForceUpdate) {
            builder.setNegativeButton(getString(R.string.later_btn), new MainDialogClickListener(this, 0));
        }
        AlertDialog dialog = builder.create();
        // DialogColorListener runs when the dialog is shown, after its buttons exist.
        dialog.setOnShowListener(new DialogColorListener(this, dialog));
        dialog.show();
    }


    public final void goToHomeTab() {
        // Selecting the home tab here notifies the bottom bar; onBackPressed returns right after
        // calling this.
        bottomBar.selectTabById(R.id.tab_home, true);
    }


    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        // A null intent is ignored. Exceptions from startActivity reach the caller; the share and
        // support branches wrap this call in try blocks.
        if(intent == null) return;
        context.startActivity(intent);
    }
}
