package dark.black.live.wallpapers.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import dark.black.live.wallpapers.Backend;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Model.HomeModelClass;
import dark.black.live.wallpapers.Model.Wallpaper;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import ads.PrefsHelper;
import app.home.DoubleWallViewHolder;
import app.listing.MenuFragment;

/** The main screen of a returning user: its five tabs from the server, the filter, back, extras, rating, sharing and support. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public Backend backend = new Backend();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private PrefsHelper prefs;

    @Before
    public void setUp() {
        prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.preferences.edit().clear().putBoolean("isLoggedIn", true).putString("country_code", "US").commit();
        ControllerSingleton.getInstance().setData(null);
        // The selected tab and the filters are process-wide statics: a new process starts at 0.
        BlackWallpaperApplication.splashAdCount = 0;
        BlackWallpaperApplication.interstitialAdCount = 0;
        BlackWallpaperApplication.nativeAdCount = 0;
        start();
    }

    private void start() {
        // Not made visible: the lists are not laid out, so the double pages' endless slide (and
        // the clock it moves) does not start. The home test shows its list.
        controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        activity = controller.get();
        Backend.await(() -> activity.homeFragment != null && activity.homeFragment.adapter != null);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private static String firstId(List<?> list) {
        return ((Wallpaper) list.get(0)).getImgId();
    }

    @Test
    public void homeTabShowsTheServersFeed() {
        List<HomeModelClass> rows = activity.homeFragment.adapter.items;
        List<String> carousel = new ArrayList<>();
        for (CategoryModel c : rows.get(0).getCategoryList()) {
            carousel.add(c.getName());
        }
        assertEquals(HomeModelClass.TYPE_DATA_COROUSAL, rows.get(0).type_data);
        assertTrue(carousel.toString(), carousel.contains("AMOLED"));
        boolean staticRow = false, liveRow = false;
        for (HomeModelClass row : rows) {
            if (row.type_data == HomeModelClass.TYPE_DATA) {
                staticRow |= row.isStaticWall && !row.getTestlist().isEmpty();
                liveRow |= !row.isStaticWall && !row.getTestlist().get(0).getVidPath().isEmpty();
            }
        }
        assertTrue(staticRow && liveRow);

        controller.visible();
        Backend.await(() -> activity.homeFragment.adapter.carouselAdapter != null);
        // The carousel pages through the featured categories and the three fixed tiles.
        assertEquals(carousel.size() + 3, activity.homeFragment.adapter.carouselAdapter.getItemCount());
    }

    @Test
    public void trendingTabListsAiWallpapers() {
        activity.bottomBar.selectTabById(R.id.trending, false);
        Backend.await(() -> activity.trendingFragment != null && !activity.trendingFragment.wallpapers.isEmpty());
        assertEquals(1, activity.currentTab);
        assertTrue(!activity.trendingFragment.isHidden() && activity.homeFragment.isHidden());
        assertTrue(activity.trendingFragment.wallpapers.get(0).getTags().endsWith(",ai"));
    }

    @Test
    public void liveTabReloadsWithTheChosenFilter() {
        activity.bottomBar.selectTabById(R.id.live, false);
        Backend.await(() -> activity.liveFragment != null && !activity.liveFragment.wallpapers.isEmpty());
        assertEquals(ViewGroup.VISIBLE, activity.findViewById(R.id.RLfilter).getVisibility());
        assertTrue(activity.liveFragment.adapter.liveMode);
        assertNotEquals("32", firstId(activity.liveFragment.wallpapers));

        activity.findViewById(R.id.rlNewAdded).performClick();
        // "New" sorts the newest (highest id) first on the server.
        Backend.await(() -> !activity.liveFragment.wallpapers.isEmpty() && "32".equals(firstId(activity.liveFragment.wallpapers)));
        assertEquals(1, activity.liveFragment.selectedFilter);
    }

    @Test
    public void categoryTabShowsTheLoginCategories() {
        activity.bottomBar.selectTabById(R.id.category, false);
        Backend.await(() -> activity.categoryFragment != null && activity.categoryFragment.adapter != null);
        // The eight categories plus the stock strip.
        assertEquals(9, activity.categoryFragment.adapter.getItemCount());
    }

    @Test
    public void doubleTabListsPairsAndDeletesOne() {
        activity.bottomBar.selectTabById(R.id.menu, false);
        Backend.await(() -> activity.menuFragment != null && !activity.menuFragment.wallpapers.isEmpty());
        MenuFragment menu = activity.menuFragment;
        assertEquals("double_1_lock.png", menu.wallpapers.get(0).getImg1());

        // The bound pair slides for ever: its frames only run when the clock is moved.
        ShadowChoreographer.setPaused(true);
        RecyclerView.ViewHolder holder = menu.adapter.createViewHolder(menu.recyclerView, menu.adapter.getItemViewType(0));
        menu.adapter.bindViewHolder(holder, 0);
        ((DoubleWallViewHolder) holder).deleteButton.performClick();
        // The pages load again from the server, without the deleted pair.
        Backend.await(() -> !menu.wallpapers.isEmpty() && !"1".equals(menu.wallpapers.get(0).getImg_id()));
        assertEquals("2", menu.wallpapers.get(0).getImg_id());
    }

    @Test
    public void backGoesHomeThenAsksBeforeExit() {
        activity.bottomBar.selectTabById(R.id.category, false);
        Backend.await(() -> activity.currentTab == 3);
        activity.onBackPressed();
        Backend.await(() -> activity.currentTab == 0);

        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.submit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationExtrasOpenTheirScreen() {
        Wallpaper post = new Gson().fromJson("{\"img_id\":\"5\",\"img_path\":\"wall_5.png\",\"vid_path\":\"\"}", Wallpaper.class);
        controller.newIntent(new Intent().putExtra("post", post));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThumbImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(post.getImgId(), ((Wallpaper) started.getSerializableExtra("object")).getImgId());

        CategoryModel category = new CategoryModel();
        category.setCategoryId("3");
        controller.newIntent(new Intent().putExtra("category", category));
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("category", started.getStringExtra("from"));
    }

    @Test
    public void dailyGiftShowsTheRewardedAdThenItsWallpaper() {
        controller.pause().stop().destroy();
        ControllerSingleton.getInstance().setData(null);
        backend.server.logic.put("ad_disable", "0");
        backend.server.logic.put("admob_rewarded_id", "reward");
        MobileAds.setNextLoadSucceeds(true);
        start();
        Backend.await(() -> activity.rewardedAd != null);
        assertEquals(View.VISIBLE, activity.giftButton.getVisibility());

        activity.giftButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_gift_lyt).performClick();
        // The reward wallpaper comes while the ad plays; its screen opens when the ad closes.
        Backend.await(() -> activity.wallpaper != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MobileAds.AD_ON_SCREEN_MS));
        Intent started;
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (!ThumbImageActivity.class.getName().equals(started.getComponent().getClassName()));
        assertEquals(activity.wallpaper.getImgId(), ((Wallpaper) started.getSerializableExtra("object")).getImgId());
        assertEquals(View.GONE, activity.giftButton.getVisibility());
    }

    @Test
    public void pushTokenIsKeptByTheServer() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Backend.await(() -> prefs.preferences.getBoolean("fcmTokenSend", false));
        String token = prefs.getString("fcmToken");
        assertFalse(token.isEmpty());
        assertEquals(token, backend.server.token(prefs.getUserId()));
    }

    @Test
    public void drawerSharesTheApp() {
        activity.findViewById(R.id.share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Dark wallpapers for your phone: https://link.example/app", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void supportMailGoesThroughGmailOnly() throws Exception {
        // As on a device: a start that nothing resolves throws, and without Gmail no mail starts.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.support).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.Compose");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(gmail);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "plain/text");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(gmail, send);
        activity.findViewById(R.id.support).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertArrayEquals(new String[]{"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String userId = PrefsHelper.getInstance(activity).getUserId();
        assertFalse(userId.isEmpty());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Support ID: " + userId));
    }

    @Test
    public void highRatingOpensTheStoreListing() {
        activity.showRatingDialog();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((ViewGroup) rating.findViewById(R.id.smiley)).getChildAt(4).performClick();
        assertFalse(rating.isShowing());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadowOf(activity).getNextStartedActivity().getData());

        // With no store app, the web listing opens in the browser.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        activity.showRatingDialog();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.smiley)).getChildAt(3).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void lowRatingAsksForFeedback() {
        activity.showRatingDialog();
        Dialog rating = ShadowDialog.getLatestDialog();
        ViewGroup faces = rating.findViewById(R.id.smiley);
        faces.getChildAt(0).performClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertNotEquals(rating, feedback);
        assertTrue(feedback.isShowing() && !rating.isShowing());
        feedback.findViewById(R.id.submit).performClick();
        assertEquals(activity.getString(R.string.feedback_submit), ShadowToast.getTextOfLatestToast());
    }
}
