/*
 * Drives the splash screen under Robolectric against the Backend rule's server and checks where it
 * sends the user. On a first run it goes through language and onboarding. On a later run it logs
 * in and goes straight to main. When offline, or when the config request fails, it shows a retry
 * dialog. It can also show an app-open ad before main, or redirect to the transfer screen. Each
 * test starts from cleared preferences and an empty singleton, opens screens through open so that
 * tearDown can wind them all down, and waits on asynchronous work with Backend.await instead of
 * fixed sleeps.
 */
package dark.black.live.wallpapers.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.gms.ads.MobileAds;

import dark.black.live.wallpapers.AppOpenManager;
import dark.black.live.wallpapers.Backend;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.DataListModel;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import ads.PrefsHelper;

/**
 * Start-up: the splash screen's routing, the first run's language and onboarding, the referrer, offline,
 * the app-open ad and the transfer redirect.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Tests write config values into backend.server.logic before they open the splash, so the
     * values are in place when the splash asks the server for its config.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Every controller built by open, or by hand as for main in the first-run test, is added here
     * so that tearDown can take it through pause, stop and destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Context app;
    private PrefsHelper prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PrefsHelper.getInstance(app);
        // commit writes synchronously, so IsFirstTimeLaunch is absent before any screen opens. A
        // test that leaves it absent gets the first-run path, and the later-run tests write false
        // after this.
        prefs.preferences.edit().clear().commit();
        // The singleton lives across tests, so its data is reset to keep one test's login reply
        // out of the next test.
        ControllerSingleton.getInstance().setData(null);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /**
     * setup() runs create, start, postCreate and resume, so the returned screen is resumed and its
     * views can be clicked at once.
     */
    private <T extends Activity> T open(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        opened.add(c);
        return c.get();
    }

    private static ShadowActivity.IntentForResult awaitStartedForResult(Activity activity) {
        // A one-slot array lets the lambda hand back the intent it found, because a lambda can
        // only capture effectively final locals.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Each poll takes the head of the shadow's for-result queue, and the wait ends on the
        // first intent found.
        Backend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /** Waits until the app starts the given screen (intents before it are passed over) and returns its intent. */
    private static Intent awaitStarted(Activity activity, Class<?> type) {
        Intent[] next = new Intent[1];
        Backend.await(() -> {
            // Each poll pops one started intent. A popped intent for another screen is simply
            // dropped, which is how launches before the wanted one are passed over.
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().equals(type.getName());
        });
        return next[0];
    }

    @Test
    public void firstRunGoesThroughLanguageAndOnboardingToMain() {
        // With preferences cleared this is a first run, so the splash launches the language screen
        // for a result and does not open main.
        SplashActivity splash = open(SplashActivity.class);
        ShadowActivity.IntentForResult toLanguage = awaitStartedForResult(splash);
        assertEquals(LanguageActivity.class.getName(), toLanguage.intent.getComponent().getClassName());
        // This is the splash's request code for the language step. The result is later handed back
        // against this same intent.
        assertEquals(100, toLanguage.requestCode);

        // Robolectric only records the splash's launch and never starts the target, so the test
        // builds the language screen itself.
        LanguageActivity language = open(LanguageActivity.class);
        RecyclerView list = language.findViewById(R.id.rl_language);
        // Ten languages are listed. The row at adapter position 4 is the one whose apply stores
        // "es".
        assertEquals(10, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        language.findViewById(R.id.apply).performClick();
        // Apply finishes the screen asynchronously, so the test waits for finishing before it
        // reads the stored language and the result code.
        Backend.await(language::isFinishing);
        assertEquals("es", prefs.getAppLang());
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());

        // Handing the language screen's result back to the splash is what moves it on to
        // onboarding.
        shadowOf(splash).receiveResult(toLanguage.intent, Activity.RESULT_OK, shadowOf(language).getResultIntent());
        ShadowActivity.IntentForResult toOnboarding = awaitStartedForResult(splash);
        assertEquals(OnBoardingScreen.class.getName(), toOnboarding.intent.getComponent().getClassName());

        OnBoardingScreen onboarding = open(OnBoardingScreen.class);
        View getStarted = onboarding.findViewById(R.id.get_started);
        ((ViewPager) onboarding.findViewById(R.id.slider)).setCurrentItem(4);
        // After the slider is moved to index 4, the get-started button is visible, so the click
        // below can take effect.
        assertEquals(View.VISIBLE, getStarted.getVisibility());
        getStarted.performClick();
        assertTrue(onboarding.isFinishing());

        // The onboarding result makes the splash clear the first-run flag, launch main and finish.
        shadowOf(splash).receiveResult(toOnboarding.intent, Activity.RESULT_OK, shadowOf(onboarding).getResultIntent());
        Intent toMain = awaitStarted(splash, MainActivity.class);
        assertFalse(prefs.isFirstTimeLaunch());
        assertTrue(splash.isFinishing());
        // The main screen is in the chosen language.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).create().start().postCreate(null).resume();
        // Main is built from the splash's own intent and added to opened by hand so that tearDown
        // still destroys it. The Spanish label shows that the language chosen earlier reaches this
        // screen.
        opened.add(main);
        assertEquals("Favoritos", ((TextView) main.get().findViewById(R.id.fav)).getText().toString());
    }

    @Test
    public void laterRunLogsInAndGoesStraightToMain() {
        // Writing false selects the later-run path, which skips language and onboarding and runs
        // the silent login before main.
        prefs.preferences.edit().putBoolean("IsFirstTimeLaunch", false).commit();
        SplashActivity splash = open(SplashActivity.class);
        awaitStarted(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // A finished login leaves the logged-in flag set, the server's base URL and a non-empty
        // user id stored, and the reply in the singleton. In that reply the logic's ad_disable is
        // 1, because this test writes no override.
        assertTrue(prefs.preferences.getBoolean("isLoggedIn", false));
        assertEquals(backend.server.baseUrl(), prefs.getBaseUrl());
        assertFalse(prefs.getSavedUserId().isEmpty());
        assertEquals("1", ControllerSingleton.getInstance().getDataList().getLogic().getAdDisable());
    }

    @Test
    public void installReferrerIsStoredThenTheSilentLoginRuns() throws Exception {
        // A Play Store that serves the install referrer.
        ComponentName store = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo info = new PackageInfo();
        info.packageName = store.getPackageName();
        info.versionCode = 80837300;
        // The store package is installed, its service is registered and the bind action's filter
        // is added before the splash opens. Binding with that action then reaches the stub below,
        // whose c returns a bundle holding "utm_source=ads" for any request.
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(store,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle details = new Bundle();
                        details.putString("install_referrer", "utm_source=ads");
                        return details;
                    }
                });

        // Only the referrer stub is set up here. Everything else takes the default first-run path.
        open(SplashActivity.class);
        // Both values are checked once the login is done, because by then the referrer has been
        // stored and the REFERER_SEND flag written.
        Backend.await(() -> prefs.preferences.getBoolean("isLoggedIn", false));
        assertEquals("utm_source=ads", prefs.getString("REFFERAL_ID"));
        assertTrue(prefs.preferences.getBoolean("REFERER_SEND", false));
    }

    @Test
    public void offlineShowsTheDialogAndRetryStartsAgainOnceOnline() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be restored later. Setting it to null makes
        // the device look offline before the splash starts.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = open(SplashActivity.class);
        // The no-internet dialog already exists right after setup, so no wait is needed before it
        // is looked up.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());

        // Still offline: Retry shows the splash's error dialog, which only Retry closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the Retry click, so the follow-up dialog exists before it
        // is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error != dialog && error.isShowing());
        assertEquals(app.getString(R.string.network_not_available), shadowOf(error).getMessage().toString());
        // The error dialog cannot be cancelled, and while offline nothing has been launched.
        assertFalse(shadowOf(error).isCancelable());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // With the network restored, Retry makes the splash start a fresh SplashActivity and
        // finish itself.
        shadowOf(cm).setActiveNetworkInfo(online);
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitStarted(splash, SplashActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedConfigRequestShowsTheRetryDialog() {
        // With the server stopped, the config request fails, and the splash answers with a dialog
        // titled with the app name.
        backend.server.stop();
        SplashActivity splash = open(SplashActivity.class);
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.app_name), shadowOf(error).getTitle().toString());
        // A reply that is not status 1 (here one that did not parse) fails the same way.
        splash.onSuccess(new DataListModel());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != error);
        // Retry on the first dialog still restarts the splash.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitStarted(splash, SplashActivity.class);
    }

    @Test
    public void aFilledAppOpenAdIsShownThenMainOpensWhenItCloses() {
        // This is a later run with ads enabled, an open-ad id configured and the next load set to
        // succeed, so the splash shows the app-open ad before it navigates anywhere.
        prefs.preferences.edit().putBoolean("IsFirstTimeLaunch", false).commit();
        backend.server.logic.put("ad_disable", "0");
        backend.server.logic.put("admob_open_ad_id", "open");
        MobileAds.setNextLoadSucceeds(true);
        SplashActivity splash = open(SplashActivity.class);
        Backend.await(() -> AppOpenManager.isShowingAd);
        // While the ad is on screen, no screen has been launched yet.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Moving the main looper on by MobileAds.AD_ON_SCREEN_MS lets the ad close. Closing it
        // clears isShowingAd and leads to the launch of main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MobileAds.AD_ON_SCREEN_MS));
        awaitStarted(splash, MainActivity.class);
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void withNoAppOpenFillTheSplashGoesStraightToMain() {
        prefs.preferences.edit().putBoolean("IsFirstTimeLaunch", false).commit();
        backend.server.logic.put("ad_disable", "0");
        backend.server.logic.put("admob_open_ad_id", "open");
        backend.server.logic.put("am_open_id", "am-open");
        // This test uses the same ad config but arranges no successful load, so the open ad gets
        // no fill. The splash goes on to main, and showCount stays 0.
        SplashActivity splash = open(SplashActivity.class);
        awaitStarted(splash, MainActivity.class);
        assertEquals(0, BlackWallpaperApplication.appOpenManager.showCount);
    }

    @Test
    public void transferConfigOpensTheTransferScreen() {
        // The first-run flag is left cleared here. A transfer value of 1 still sends the splash to
        // the transfer screen, and the splash finishes.
        backend.server.logic.put("transfer", "1");
        SplashActivity splash = open(SplashActivity.class);
        awaitStarted(splash, TransferActivity.class);
        assertTrue(splash.isFinishing());
    }
}
