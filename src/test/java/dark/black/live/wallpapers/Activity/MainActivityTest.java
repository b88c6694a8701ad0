/*
 * Drives the main activity against the test backend, with a fresh activity for each test. setUp
 * clears preferences down to a logged-in US user, empties ControllerSingleton's data and resets
 * the static tab and filter fields. It then calls start, which brings the activity up to resume
 * and waits for the home feed's adapter. Tests that need other server settings destroy that
 * activity, put keys into backend.server.logic, clear the singleton again and call start once
 * more. Several tests move the main looper, the choreographer or MobileAds by hand, so that ads,
 * dialogs and sliding pages run only when the test asks.
 */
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
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.Backend;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Model.HomeModelClass;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import ads.PrefsHelper;
import app.home.CategoryViewHolder;
import app.home.DoubleWallViewHolder;
import app.home.RectBannerViewHolder;
import app.home.WallpaperCategoryAdapter;
import app.listing.FavouriteFragment;
import app.listing.MenuFragment;
import app.listeners.TabPagerAdapter;

/** The main screen of a returning user: its five tabs from the server, the filter, back, the language, rating, sharing and support. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The rule's server is where tests put settings such as ad_disable and ad unit ids before
     * restarting the activity.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Replaced on every restart, so tearDown always destroys the activity made last.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private PrefsHelper prefs;

    @Before
    public void setUp() {
        prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        // commit writes at once, unlike apply, so the activity built in start reads the cleared,
        // logged-in state.
        prefs.preferences.edit().clear().putBoolean("isLoggedIn", true).putString("country_code", "US").commit();
        // Cleared here and before every restart below, so each start begins with no data held in
        // ControllerSingleton.
        ControllerSingleton.getInstance().setData(null);
        // The selected tab and the filters are process-wide statics: a new process starts at 0.
        BlackWallpaperApplication.selectedTabId = 0;
        BlackWallpaperApplication.homeFilter = 0;
        BlackWallpaperApplication.liveFilter = 0;
        start();
    }

    private void start() {
        // Not made visible: the lists are not laid out, so the double pages' endless slide (and
        // the clock it moves) does not start. The home test shows its list.
        controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        activity = controller.get();
        // Both the home fragment and its adapter are awaited because the feed arrives from the
        // server after resume.
        Backend.await(() -> activity.homeFragment != null && activity.homeFragment.adapter != null);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Casts the first element to Wallpaper and throws on an empty list, which is why each caller
     * checks isEmpty first inside its await.
     */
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
        // Row 0 has to be the carousel, whose category names are gathered above.
        assertEquals(HomeModelClass.TYPE_DATA_COROUSAL, rows.get(0).type_data);
        assertTrue(carousel.toString(), carousel.contains("AMOLED"));
        boolean staticRow = false, liveRow = false;
        for (HomeModelClass row : rows) {
            if (row.type_data == HomeModelClass.TYPE_DATA) {
                staticRow |= row.isStaticWall && !row.getWallpaperList().isEmpty();
                // Only the first wallpaper of a live row is checked for a video path, and get(0)
                // needs that row to be non-empty.
                liveRow |= !row.isStaticWall && !row.getWallpaperList().get(0).getVidPath().isEmpty();
            }
        }
        assertTrue(staticRow && liveRow);

        // A category without an id is a plain tile, whose image is a banner.
        CategoryModel noId = new CategoryModel();
        noId.setImagePath("banner_neon.png");
        // Inserted before controller.visible(), so the id-less category is already present when
        // the list is first laid out and the carousel is built.
        activity.homeFragment.adapter.categories.add(0, noId);
        controller.visible();
        Backend.await(() -> activity.homeFragment.adapter.carouselAdapter != null);
        // The carousel pages through the featured categories, the one without an id and the three
        // fixed tiles.
        assertEquals(carousel.size() + 4, activity.homeFragment.adapter.carouselAdapter.getItemCount());
        // Its tap opens its list.
        WallpaperCategoryAdapter tiles = activity.homeFragment.adapter.carouselAdapter;
        // The tile at position 0, the id-less one, is created and bound by hand instead of being
        // found on screen.
        RecyclerView.ViewHolder tile = tiles.createViewHolder(activity.homeFragment.adapter.carouselPager, tiles.getItemViewType(0));
        tiles.bindViewHolder(tile, 0);
        ((CategoryViewHolder) tile).image.performClick();
        assertEquals(WallpaperListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The 4000dp-tall screen lets the list lay out far down the feed, so the ad rows are bound
     * when it becomes visible.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void homeAdRowsWithNoUnitLeaveTheFeed() {
        // Ads must be on from the first start, so the activity from setUp is destroyed and built
        // again after the key is set.
        controller.pause().stop().destroy();
        ControllerSingleton.getInstance().setData(null);
        backend.server.logic.put("ad_disable", "0");
        start();
        List<HomeModelClass> rows = activity.homeFragment.adapter.items;
        // Counted before the list is visible, that is before any row binds and removes itself.
        int count = rows.size();
        controller.visible();
        // Two seconds of main-looper time run the delayed work the binds started before the rows
        // are counted again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Both ad rows go when they bind (no crash), and nothing else does.
        assertEquals(count - 2, rows.size());
        for (HomeModelClass row : rows) {
            assertTrue(row.type_data != HomeModelClass.TYPE_DATA_AD && row.type_data != HomeModelClass.TYPE_NATIVE_AD);
        }
    }

    @Test
    public void trendingTabListsAiWallpapers() {
        activity.bottomBar.selectTabById(R.id.trending, false);
        Backend.await(() -> activity.trendingFragment != null && !activity.trendingFragment.wallpapers.isEmpty());
        // currentTab numbers tabs in bar order: trending is 1 here, and category is 3 in the back
        // test.
        assertEquals(1, activity.currentTab);
        assertTrue(!activity.trendingFragment.isHidden() && activity.homeFragment.isHidden());
        // A tag list ending in ",ai" marks a wallpaper as AI-made.
        assertTrue(activity.trendingFragment.wallpapers.get(0).getTags().endsWith(",ai"));
    }

    @Test
    public void liveTabReloadsWithTheChosenFilter() {
        activity.bottomBar.selectTabById(R.id.live, false);
        Backend.await(() -> activity.liveFragment != null && !activity.liveFragment.wallpapers.isEmpty());
        assertEquals(ViewGroup.VISIBLE, activity.findViewById(R.id.RLfilter).getVisibility());
        assertTrue(activity.liveFragment.adapter.liveMode);
        // The default order must not put id 32 first, so the later change to 32 can only come from
        // the new filter.
        assertNotEquals("32", firstId(activity.liveFragment.wallpapers));

        activity.findViewById(R.id.rlNewAdded).performClick();
        // "New" sorts the newest (highest id) first on the server.
        Backend.await(() -> !activity.liveFragment.wallpapers.isEmpty() && "32".equals(firstId(activity.liveFragment.wallpapers)));
        // selectedFilter 1 is the value left after tapping the "New" filter.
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
    public void withAdsAllowedTheCategoryTabShowsAFilledBannerRowElseDropsIt() {
        // Set once before the loop, so both restarts below read ads on and the rect banner unit
        // id.
        backend.server.logic.put("ad_disable", "0");
        backend.server.logic.put("admob_rect_banner_id", "rect");
        // The same restart and check run twice: once with the banner load filling and once with it
        // failing.
        for (boolean fill : new boolean[]{true, false}) {
            controller.pause().stop().destroy();
            ControllerSingleton.getInstance().setData(null);
            BlackWallpaperApplication.selectedTabId = 0;
            start();
            activity.bottomBar.selectTabById(R.id.category, false);
            Backend.await(() -> activity.categoryFragment != null && activity.categoryFragment.adapter != null);
            WallpaperCategoryAdapter adapter = activity.categoryFragment.adapter;
            // With ads on there are ten items, the nine of the ad-free tab plus the banner row at
            // index 2.
            assertEquals(10, adapter.getItemCount());
            assertTrue(((CategoryModel) adapter.categories.get(2)).isNativeAd());

            // Must be set before the bind, which is what requests the banner.
            MobileAds.setNextLoadSucceeds(fill);
            RectBannerViewHolder row = (RectBannerViewHolder) adapter.createViewHolder(activity.categoryFragment.recyclerView, adapter.getItemViewType(2));
            adapter.bindViewHolder(row, 2);
            // Idling runs the load's result on the main thread before the row is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (fill) {
                assertEquals(View.VISIBLE, row.adPlaceholder.getVisibility());
                assertEquals(View.GONE, row.shimmerContainer.getVisibility());
                // The placeholder holds the adapter's own admobBannerView, the same instance.
                assertEquals(adapter.admobBannerView, row.adPlaceholder.getChildAt(0));
            } else {
                // No network fills it: the row goes.
                assertEquals(9, adapter.getItemCount());
            }
        }
    }

    @Test
    public void doubleTabListsPairsAndDeletesOne() {
        // The menu tab lists the double wallpapers, pairs of images per item.
        activity.bottomBar.selectTabById(R.id.menu, false);
        Backend.await(() -> activity.menuFragment != null && !activity.menuFragment.wallpapers.isEmpty());
        MenuFragment menu = activity.menuFragment;
        assertEquals("double_1_lock.png", menu.wallpapers.get(0).getImg1());

        // The bound pair slides for ever: its frames only run when the clock is moved.
        ShadowChoreographer.setPaused(true);
        // Created and bound by hand at position 0, as with the carousel tile, to reach the first
        // pair's delete button.
        RecyclerView.ViewHolder holder = menu.adapter.createViewHolder(menu.recyclerView, menu.adapter.getItemViewType(0));
        menu.adapter.bindViewHolder(holder, 0);
        ((DoubleWallViewHolder) holder).deleteButton.performClick();
        // The pages load again from the server, without the deleted pair.
        Backend.await(() -> !menu.wallpapers.isEmpty() && !"1".equals(menu.wallpapers.get(0).getImg_id()));
        // With pair 1 deleted, the reloaded list starts at pair 2.
        assertEquals("2", menu.wallpapers.get(0).getImg_id());
    }

    @Test
    public void backGoesHomeThenAsksBeforeExit() {
        activity.bottomBar.selectTabById(R.id.category, false);
        Backend.await(() -> activity.currentTab == 3);
        // The first back from a tab other than home only returns to tab 0; the second, at home,
        // opens the exit dialog.
        activity.onBackPressed();
        Backend.await(() -> activity.currentTab == 0);

        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        // Its submit button confirms the exit and finishes the activity.
        activity.exitDialog.findViewById(R.id.submit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dailyGiftShowsTheRewardedAdThenItsWallpaper() {
        // Restarts with ads on and a rewarded unit id; the load is set to succeed before start, so
        // the rewarded ad loaded at launch fills.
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
        // AD_ON_SCREEN_MS of looper time lets the ad play until it closes, which is when the
        // detail screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MobileAds.AD_ON_SCREEN_MS));
        Intent started;
        // Other starts may come first, so started intents are drained until the ThumbImageActivity
        // one; if none comes, started turns null and getComponent throws, failing the test.
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (!ThumbImageActivity.class.getName().equals(started.getComponent().getClassName()));
        assertEquals(activity.wallpaper.getImgId(), ((Wallpaper) started.getSerializableExtra("object")).getImgId());
        // After its reward is used, the gift button is hidden.
        assertEquals(View.GONE, activity.giftButton.getVisibility());
    }

    @Test
    public void pushTokenIsKeptByTheServer() {
        // Four seconds of looper time let the token fetch and its send run before the fcmTokenSend
        // flag is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Backend.await(() -> prefs.preferences.getBoolean("fcmTokenSend", false));
        String token = prefs.getString("fcmToken");
        assertFalse(token.isEmpty());
        // The server must hold the same token for this user id as the one stored in preferences.
        assertEquals(token, backend.server.token(prefs.getUserId()));
    }

    @Test
    public void drawerSharesTheApp() {
        activity.findViewById(R.id.share).performClick();
        // The click starts a chooser, and the send intent is carried inside it as EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Dark wallpapers for your phone: https://link.example/app", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void supportMailGoesThroughGmailOnly() throws Exception {
        // As on a device: a start that nothing resolves throws, and without Gmail no mail starts.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checks on and no mail app registered, this click must start nothing.
        activity.findViewById(R.id.support).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.Compose");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(gmail);
        // The filter matches what the support click sends, ACTION_SEND with type "plain/text" in
        // the default category, so only this Gmail component resolves it.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "plain/text");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(gmail, send);
        activity.findViewById(R.id.support).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertArrayEquals(new String[]{"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String userId = PrefsHelper.getInstance(activity).getUserId();
        assertFalse(userId.isEmpty());
        // The mail body carries the user's id after "Support ID: ".
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Support ID: " + userId));
    }

    @Test
    public void highRatingOpensTheStoreListing() {
        activity.showRatingDialog();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((ViewGroup) rating.findViewById(R.id.smiley)).getChildAt(4).performClick();
        assertFalse(rating.isShowing());
        // The first try is the store app's market URI; the dialog closes on a high face.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadowOf(activity).getNextStartedActivity().getData());

        // With no store app, the web listing opens in the browser.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // Once activity checks are on, only this browser resolves, for https views, so the market
        // URI fails and the web listing is opened instead.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        // This time child 3 is tapped, so it counts as a high rating too, like child 4.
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
        // Child 0, the lowest face, closes the rating dialog and opens a separate feedback dialog.
        faces.getChildAt(0).performClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertNotEquals(rating, feedback);
        assertTrue(feedback.isShowing() && !rating.isShowing());
        feedback.findViewById(R.id.submit).performClick();
        // Submitting feedback shows the feedback_submit string as a toast.
        assertEquals(activity.getString(R.string.feedback_submit), ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void drawerLanguageShowsTheAppInItAndKeepsTheFavourites() {
        prefs.preferences.edit().putBoolean("IsFirstTimeLaunch", false).commit();
        Object[] liked = new Object[1];
        // The like on id 3 is made before any language change and checked in favourites at the
        // end, to show it outlives the restarts.
        RequestHelper.updateLike(activity, "3", "0", "0", Backend.into(liked));
        Backend.await(() -> liked[0] != null);
        String userId = prefs.getUserId();
        // The detail screen only needs an id and a path, so the wallpaper is built from a
        // two-field JSON.
        Wallpaper wallpaper = new Gson().fromJson("{\"img_id\":\"3\",\"img_path\":\"wall_3.png\"}", Wallpaper.class);
        // Position in the language list (none: Apply on the highlighted one), then the drawer's Favourites
        // and the detail's title in it.
        String[][] languages = {{"4", "Favoritos", "Establecer fondo"}, {"2", "Favoriten", "Als Hintergrund festlegen"},
                {"", "Favoriten", "Als Hintergrund festlegen"}};
        // Each pass opens the chooser from the intent the drawer started, picks a row or none,
        // applies, then rebuilds MainActivity from the intent the chooser started.
        for (String[] language : languages) {
            activity.findViewById(R.id.language).performClick();
            LanguageActivity chooser = Robolectric.buildActivity(LanguageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            if (!language[0].isEmpty()) {
                ((RecyclerView) chooser.findViewById(R.id.rl_language)).findViewHolderForAdapterPosition(Integer.parseInt(language[0])).itemView.performClick();
            }
            chooser.findViewById(R.id.apply).performClick();
            // Apply finishes the chooser asynchronously, so the restart intent is read only after
            // isFinishing turns true.
            Backend.await(chooser::isFinishing);
            Intent restart = shadowOf(chooser).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            controller.pause().stop().destroy();
            // The same lifecycle steps as start, but preferences are not cleared, so the chosen
            // language carries into the new activity.
            controller = Robolectric.buildActivity(MainActivity.class, restart).create().start().postCreate(null).resume();
            activity = controller.get();
            Backend.await(() -> activity.homeFragment != null && activity.homeFragment.adapter != null);
            assertEquals(language[1], ((TextView) activity.findViewById(R.id.fav)).getText().toString());
            ThumbImageActivity detail = Robolectric.buildActivity(ThumbImageActivity.class,
                    new Intent(activity, ThumbImageActivity.class).putExtra("object", wallpaper).putExtra("position", "0")).setup().get();
            // The detail screen opened in the new language shows its title in that language too.
            assertEquals(language[2], ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
        }
        // The third pass applied the highlighted row without picking, and German stayed, so "de"
        // is both stored and sent as lang_code in the common request params.
        assertEquals("de", prefs.getAppLang());
        Map<String, String> login = new HashMap<>();
        RequestHelper.addCommonParams(login);
        assertEquals("de", login.get("lang_code"));
        // The user id is unchanged after three restarts.
        assertEquals(userId, prefs.getUserId());
        // The choice reached Firebase Analytics.
        boolean logged = false;
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(activity).events) {
            // At least one event with this name must carry "de" as its label.
            logged |= event.first.equals("Langauge_Screen") && "de".equals(event.second.getString("label"));
        }
        assertTrue(logged);

        FavouriteActivity favourites = Robolectric.setupActivity(FavouriteActivity.class);
        ViewPager pager = favourites.findViewById(R.id.viewPager);
        // Page 0 of favourites, the still likes, must be filled before it is read.
        Backend.await(() -> pager.getAdapter() != null && ((FavouriteFragment) ((TabPagerAdapter) pager.getAdapter()).fragments.get(0)).adapter != null);
        assertEquals("3", ((Wallpaper) ((FavouriteFragment) ((TabPagerAdapter) pager.getAdapter()).fragments.get(0)).items.get(0)).getImgId());
    }
}
