/*
 * Runs app startup. It initializes the ad SDKs, analytics and the gradient title, and then, if
 * online, waits on EventBus channel 5, where event 8 triggers a silent login. The login result
 * arrives in onSuccess or onError. A status-1 response is stored in preferences and
 * ControllerSingleton, and then leads to TransferActivity, to the first-run language and
 * onboarding screens (request 100), or to startAdFlow, which shows a splash interstitial or an
 * app-open ad before MainActivity. Navigation waits for the resumed state through isResumed and
 * two pending flags, and an 8 s timeoutRunnable on handler is cancelled when an ad finishes.
 * BlackWallpaperApplication holds references back to this activity, which onDestroy clears.
 */
package dark.black.live.wallpapers.Activity;

import network.NetworkChecker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.AnalyticsLogger;
import com.facebook.ads.AudienceNetworkAds;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.datepicker.AppUtils;
import com.ironsource.mediationsdk.IronSource;
import com.safedk.android.utils.Logger;

import ads.AdMobInitLogger;
import ads.AppLovinInitListener;
import ads.FacebookInitListener;
import ads.PrefsHelper;

import app.callback.FetchCallback;

import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.AppOpenManager;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.Data;
import dark.black.live.wallpapers.Model.DataListModel;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import events.EventBus;
import events.EventListener;

import app.listeners.NoKeepOnScreenCondition;
import app.listeners.StartupRunnable;

import handlers.DialogActionHandler;

import app.wallpaper.ui.SplashCallback;
import app.wallpaper.ui.DialogClickListener;
import app.wallpaper.ui.DismissClickListener;

import network.ApiCallback;

import tasks.DelayedTask;

public class SplashActivity extends AppCompatActivity implements ApiCallback, EventListener, SplashCallback {
    public static final int DEFAULT_INT = 0;
    public Handler handler = new Handler();
    public PrefsHelper prefManager;
    /**
     * Posted for 8000 ms by startAdFlow. It is removed in onAdDismissed, showInterstitialAd and
     * onDestroy.
     */
    public StartupRunnable timeoutRunnable = new StartupRunnable(this, 2);
    /**
     * Starts true so navigation during creation is not deferred. onPause clears it and onResume
     * sets it again.
     */
    public boolean isResumed = true;
    /**
     * Set by showInterstitialAd while paused. onResume then opens MainActivity directly, without
     * showing an ad.
     */
    public boolean pendingAdNavigation;
    /**
     * Set by openMainActivity while paused. onResume then calls openMainActivity again.
     */
    public boolean pendingMainNavigation;
    /**
     * Set on first run before the language or onboarding screens open, so ad callbacks into
     * showInterstitialAd return without navigating.
     */
    public boolean languageFlowShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = PrefsHelper.getInstance(this);
        BlackWallpaperApplication.selectedTabId = R.id.tab_home;
        BlackWallpaperApplication.instance.adRequestCount = DEFAULT_INT;
        BlackWallpaperApplication.instance.splashActivity = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreen.installSplashScreen(this).setKeepOnScreenCondition(new NoKeepOnScreenCondition());
        }
        setContentView(R.layout.activity_splash);

        BlackWallpaperApplication app = BlackWallpaperApplication.instance;
        if (app != null) {
            app.adRequestCount = DEFAULT_INT;
            if (!AudienceNetworkAds.isInitialized(app)) {
                AudienceNetworkAds.buildInitSettings(app)
                    .withInitListener(new FacebookInitListener())
                    .initialize();
            }
            AppLovinSdk.getInstance(app).setMediationProvider("max");
            AppLovinSdk.initializeSdk(app, new AppLovinInitListener());
            IronSource.init(app, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
            MobileAds.initialize(app, new AdMobInitLogger());
        }

        TextView tvText = findViewById(R.id.splash_appName);
        String mText = getResources().getString(R.string.app_name);

        // The gradient runs from the origin to (text width, text size). For example, text 300 px
        // wide at 60 px gives a diagonal vector of (300, 60). CLAMP repeats the end colors beyond
        // that span.
        float width = tvText.getPaint().measureText(mText);
        float textSize = tvText.getTextSize();
        Shader textShader = new LinearGradient(0, 0, width, textSize,
                new int[]{
                        Color.parseColor("#FAFF00"), //yellow
                        Color.parseColor("#06E1F9")

                }, null, Shader.TileMode.CLAMP);

        tvText.getPaint().setShader(textShader);

        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, "YOUR_FLURRY_API_KEY");

        // When offline, the no-internet dialog gets FetchCallback index 15. Nothing is registered
        // on channel 5 and no AppOpenManager is created, yet isInitialized is still set.
        if (!NetworkChecker.isConnected(this)) {
            AppUtils.showNoInternetDialog(this, new FetchCallback(this, 15));
        } else {
            EventBus.getChannel(5).register(this);
            if (BlackWallpaperApplication.instance != null) {
                runOnUiThread(new StartupRunnable(this, 0));
            }
            BlackWallpaperApplication.appOpenManager = new AppOpenManager(BlackWallpaperApplication.instance);
            // Points the manager back here so its ad callbacks reach this activity. onDestroy
            // clears the reference.
            BlackWallpaperApplication.appOpenManager.splashCallback = this;
        }
        BlackWallpaperApplication.isInitialized = true;
    }

    /**
     * Builds a non-cancelable dialog whose only button is Retry. Its DialogActionHandler (index
     * 17) receives the same title and message.
     */
    public static void showErrorDialog(SplashActivity activity, String title, String message) {
        String buttonText = activity.getString(R.string.retry);
        DialogActionHandler retryClickListener = new DialogActionHandler(activity, title, message, 17);

        AlertDialog.Builder dialog;
        dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);

        dialog.setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogClickListener(retryClickListener, DEFAULT_INT));

        String negativeText = "";
        if (!TextUtils.isEmpty(negativeText)) {
            DialogInterface.OnClickListener negativeClickListener = new DismissClickListener(DEFAULT_INT);
            dialog.setNegativeButton(negativeText, negativeClickListener);
        }

        dialog.setCancelable(false);
        dialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // appOpenManager may be null, for example when the offline path never created it. The
            // exception is ignored.
            BlackWallpaperApplication.appOpenManager.splashCallback = null;
        }catch (Exception ignored){
        }
        // This removes the activity from the list that startAdFlow adds it to, and clears the
        // application's splashActivity unless another screen took it, so the application does not
        // keep a destroyed activity.
        BlackWallpaperApplication.instance.splashActivities.remove(this);
        if (BlackWallpaperApplication.instance.splashActivity == this) BlackWallpaperApplication.instance.splashActivity = null;
        EventBus.getChannel(5).unregister(this);
        prefManager = null;
        try {
            // The pending timeout is removed before handler is nulled. startAdFlow and
            // onAdDismissed check handler for null afterwards.
            handler.removeCallbacks(timeoutRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler = null;
        timeoutRunnable = null;
    }

    @Override
    public void onSuccess(Object response) {
        if (response != null) {
            // The response is cast unconditionally to DataListModel. Only status 1 proceeds, and
            // any other status shows the retry dialog, as a failed request does.
            DataListModel dataList = (DataListModel) response;
            if (dataList.getStatus() == 1) {
                Data data = dataList.getData();
                // prefManager is nulled in onDestroy, so it is fetched again in case the response
                // arrives late.
                if (prefManager == null) {
                    prefManager = PrefsHelper.getInstance(this);
                }
                prefManager.saveUserId(data.getUserId());
                String countryCode = data.getCountryCode();
                prefManager.preferences.edit().putString("country_code", countryCode).commit();
                SharedPreferences.Editor loginEditor = prefManager.preferences.edit();
                // isLoggedIn makes later calls to loadUserData send the saved user id instead of
                // an empty one. Each editor uses commit, so the write completes before the code
                // continues.
                loginEditor.putBoolean("isLoggedIn", true);
                loginEditor.commit();
                SharedPreferences.Editor imgEditor = prefManager.preferences.edit();
                imgEditor.putString("imgUrl", dataList.getLogic().getImgPath());
                imgEditor.commit();
                ControllerSingleton.getInstance().setData(dataList);
                ControllerSingleton.getInstance().setCategoryList(data.getCategory());
                ControllerSingleton.getInstance().setStockcategoryList(data.getCategory_stock());
                BlackWallpaperApplication.appOpenManager.maxShowCount = dataList.getLogic().getOpenAdCount();
                // Only the exact string "1" redirects to TransferActivity, skipping ads. Null,
                // empty or any other value falls through.
                if (!TextUtils.isEmpty(ControllerSingleton.getInstance().getDataList()
                    .getLogic().getTransfer()) && ControllerSingleton.getInstance().getDataList()
                    .getLogic().getTransfer().equals("1")) {
                    Intent intent = new Intent(this, TransferActivity.class);
                    safeStartActivity(this, intent);
                    finish();
                } else if (prefManager.isFirstRun()) {
                    try {
                        AnalyticsLogger.logEvent("Langauge Screen","default Lang",AppUtils.getDeviceLanguage(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Set before startAdFlow, so that when an ad finishes, showInterstitialAd and
                    // onAdDismissed leave navigation to the onboarding result in onActivityResult.
                    languageFlowShown = true;
                    if (AppUtils.canShowAds(this)) {
                        startAdFlow();
                    }
                    // LanguageActivity opens only when both language flags are true. Otherwise
                    // onboarding opens directly. Both use request code 100.
                    if (ControllerSingleton.getInstance().getDataList().getLogic().is_language_show() && ControllerSingleton.getInstance().getDataList().getLogic().getIs_language_show_home()) {
                        safeStartActivityForResult(this, new Intent(this, LanguageActivity.class), 100);

                    } else {
                        safeStartActivityForResult(this, new Intent(this, OnBoardingScreen.class), 100);
                    }
                } else {
                    try {
                        // Returning users get their stored language applied before ads. A failure
                        // there is logged and does not block startAdFlow.
                        if(ControllerSingleton.getInstance().getDataList().getLogic().is_language_show()){
                            AppUtils.applyAppLanguage(this);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    startAdFlow();
                }
            } else {
                onError(dataList.getMsg());
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        showErrorDialog(this, getString(R.string.app_name), errorMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent counts as fromBoarding false.
        boolean fromBoarding = data != null && data.getBooleanExtra("fromBoarding", false);
        if (requestCode == 100) {
            // isResumed is set here because onActivityResult runs before onResume. For example, a
            // first run proceeds as Language OK without the extra, then onboarding, then OK with
            // fromBoarding true, which posts StartupRunnable 1. A cancelled result finishes the
            // splash.
            isResumed = true;
            if (resultCode == RESULT_OK) {
                if (fromBoarding) {
                    new Handler().post(new StartupRunnable(this, 1));
                } else {
                    safeStartActivityForResult(this, new Intent(this, OnBoardingScreen.class), 100);
                }
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    /**
     * When AppUtils.canShowAds is false the ads are skipped and MainActivity opens directly. Otherwise it shows
     * a splash interstitial or an app-open ad, with the 8 s timeout as a fallback.
     */
    public void startAdFlow() {
        if (!AppUtils.canShowAds(this)) {
            openMainActivity();
            return;
        }

        // The interstitial path adds this activity to splashActivities, which onDestroy removes it
        // from, and marks the interstitial as a splash one before loading it.
        if (ControllerSingleton.getInstance().getDataList().getLogic().IsInterstiitalSplash()) {
            BlackWallpaperApplication.instance.splashActivities.add(SplashActivity.this);
            BlackWallpaperApplication.instance.isSplashInterstitial = true;
            BlackWallpaperApplication.instance.loadAdMobSplashInterstitial();
        } else {

            BlackWallpaperApplication.appOpenManager.showIfAvailable();
        }

        try {
            if (handler != null && timeoutRunnable != null) {
                // Skipped after onDestroy, when handler and timeoutRunnable are null.
                handler.postDelayed(timeoutRunnable, 8000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Extras from the launching intent are copied to MainActivity, and the splash finishes so Back
     * does not return to it.
     */
    public void openMainActivity() {
        if (!isResumed) {
            pendingMainNavigation = true;
            return;
        }
        if (isFinishing()) return;
        Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            mainIntent.putExtras(getIntent().getExtras());
        }
        safeStartActivity(SplashActivity.this, mainIntent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        isResumed = true;
        // If both flags are set, only the ad navigation runs, since it finishes the activity.
        if (pendingAdNavigation) {
            pendingAdNavigation = false;
            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            if (getIntent() != null && getIntent().getExtras() != null) {
                mainIntent.putExtras(getIntent().getExtras());
            }
            safeStartActivity(SplashActivity.this, mainIntent);
            finish();
        } else if (pendingMainNavigation) {
            pendingMainNavigation = false;
            openMainActivity();
        }
    }

    /**
     * When offline, the dialog here has no callback, unlike the one in onCreate. A logged-in user
     * sends the saved id, and anyone else sends an empty id.
     */
    public void loadUserData() {
        if (!NetworkChecker.isConnected(this)) {
            AppUtils.showNoInternetDialog(this, null);
            return;
        }
        if (prefManager.preferences.getBoolean("isLoggedIn", false)) {
            RequestHelper.silentLogin(this, prefManager.getSavedUserId(), this);
        } else {
            RequestHelper.silentLogin(this, "", this);
        }
    }

    /**
     * Returns 2 for the handled events 8 and 12 and 3 for all others. Event 12 passes its data to
     * DelayedTask index 20 on the UI thread.
     */
    @Override
    public int handleEvent(int eventType, Object data) {
        if (eventType == 8) {
            loadUserData();
            return 2;
        }
        if (eventType == 12) {
            runOnUiThread(new DelayedTask(20, this, data));
            return 2;
        }
        return 3;
    }

    public void onAdDismissed() {
        try {
            if (handler != null) {
                handler.removeCallbacks(timeoutRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On first run, navigation is left to the onboarding result path instead.
        if (!prefManager.isFirstRun()) {
            openMainActivity();
        }
    }

    /**
     * The checks run in order: cancel the timeout, stop during the first-run flow, defer while
     * paused, and ignore if finishing. Then either the app-open ad is shown, or a ready
     * interstitial is shown, or MainActivity opens directly with the forwarded extras.
     */
    public void showInterstitialAd() {
        try {
            if (handler != null){
                handler.removeCallbacks(timeoutRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageFlowShown) {
            return;
        }
        if (!isResumed) {
            pendingAdNavigation = true;
            return;
        }
        if (isFinishing()) return;
        if (!ControllerSingleton.getInstance().getDataList().getLogic().IsInterstiitalSplash()) {
            BlackWallpaperApplication.appOpenManager.showIfAvailable();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            if (getIntent() != null && getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            if (BlackWallpaperApplication.instance.isInterstitialReady()) {
                BlackWallpaperApplication.instance.showLoadedInterstitial(this, true);
            } else {
                safeStartActivity(this, intent);
                finish();
            }
        }
    }

    /**
     * Logs a trace line, ignores a null intent, and otherwise starts for a result.
     */
    public static void safeStartActivityForResult(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }

    /**
     * Logs a trace line, ignores a null intent, and otherwise starts the activity.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
