/*
 * Runs the wallpaper screens end to end against the Backend server with native graphics, so
 * downloaded images decode to real pixels that can be compared with what the shadow
 * WallpaperManager holds. setUp grants storage permissions, logs in silently, and stores the
 * reply, the user id and the image path, so screens opened later can find them. The helpers login,
 * search and live each send one request and wait on a one-slot box filled through Backend.into.
 * Tests then drive the detail, pager, set-as, set-both and video screens and the two live
 * wallpaper engines. They check files, started intents, server state and the bitmaps set on each
 * screen.
 */
package dark.black.live.wallpapers.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.AppUtils;

import dark.black.live.wallpapers.Api.LiveWallpaperListErrorListener;
import dark.black.live.wallpapers.Api.LiveWallpaperListRequest;
import dark.black.live.wallpapers.Api.LiveWallpaperListResponseListener;
import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.Backend;
import dark.black.live.wallpapers.LiveWall.ExoVideoWallService;
import dark.black.live.wallpapers.LiveWall.VideoWallpaperService;
import dark.black.live.wallpapers.Model.DataListModel;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.Model.WallpaperList;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import engine.ExoVideoEngine;
import engine.VideoEngine;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowWallpaperManager;

import ads.PrefsHelper;
import network.ActionCallback;

/**
 * Opening, downloading, sharing, liking, setting and removing wallpapers on the detail, pager, set-as, set-both and
 * video screens; the live wallpaper services.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperScreensTest {
    @Rule
    public Backend backend = new Backend();

    private Application app;
    /**
     * This is the shadow of the app's WallpaperManager. getBitmap(flag) gives the bitmap last set
     * on the home or lock screen, or null when none was set.
     */
    private ShadowWallpaperManager screens;
    /**
     * This is the user id from setUp's login. Tests reuse it to log in again as the same user and
     * read back that user's likes.
     */
    private String userId;

    /**
     * login runs a silent login for the given user and waits for the reply. setUp passes an empty
     * string, and the like test passes the stored id to read that user's current data.
     */
    private DataListModel login(String user) {
        Object[] box = new Object[1];
        RequestHelper.silentLogin(app, user, Backend.into(box));
        Backend.await(() -> box[0] != null);
        return (DataListModel) box[0];
    }

    /**
     * search returns the first page of stills for a keyword. It returns null when nothing matches,
     * which the disable test relies on.
     */
    private List<Wallpaper> search(String keyword) {
        Object[] box = new Object[1];
        RequestHelper.searchWallpapers(app, "", keyword, false, Backend.into(box));
        Backend.await(() -> box[0] != null);
        return ((WallpaperList) box[0]).getWallpaper();
    }

    /** The first page of the live list (searches answer stills only). */
    private List<Wallpaper> live() {
        Object[] box = new Object[1];
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        // The request and both of its listeners take the same "0" argument. Either listener writes
        // into the box, so an error reply also ends the wait.
        ActionCallback.getInstance(app).addRequest(new LiveWallpaperListRequest(new LiveWallpaperListResponseListener(prefs, "0", Backend.into(box)),
                new LiveWallpaperListErrorListener(prefs, "0", Backend.into(box)), "0", "", app));
        Backend.await(() -> box[0] != null);
        return ((WallpaperList) box[0]).getWallpaper();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before any screen opens, because the tests save files
        // into the picture and video folders.
        shadowOf(app).grantPermissions(AppUtils.getStoragePermissions());
        screens = shadowOf(WallpaperManager.getInstance(app));
        DataListModel login = login("");
        userId = login.getData().getUserId();
        // The login reply goes into the singleton, and the user id and image path go into
        // preferences, so every screen opened later finds them.
        ControllerSingleton.getInstance().setData(login);
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        prefs.saveUserId(userId);
        prefs.preferences.edit().putString("imgUrl", login.getLogic().getImgPath()).commit();
    }

    /** Glide is a process-wide singleton: each test's app gets a fresh one. */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * open starts the detail screen for one wallpaper with position "0" and waits on
     * isImageLoaded. That flag is static, so it is shared by every ThumbImageActivity.
     */
    private ThumbImageActivity open(Wallpaper wallpaper) {
        Intent intent = new Intent(app, ThumbImageActivity.class).putExtra("object", wallpaper).putExtra("position", "0");
        ThumbImageActivity activity = Robolectric.buildActivity(ThumbImageActivity.class, intent).setup().get();
        Backend.await(() -> ThumbImageActivity.isImageLoaded);
        return activity;
    }

    /**
     * decode reads the whole file and decodes it. A read failure becomes an AssertionError, so
     * callers need not declare IOException.
     */
    private static Bitmap decode(String file) {
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(file));
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The file version samples the top-left pixel, while the bitmap version below samples the
     * centre. Comparing the two therefore requires an image whose corner and centre share a
     * colour.
     */
    private static int colour(String file) {
        return decode(file).getPixel(0, 0);
    }

    private static int colour(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * setAs keeps the bitmap currently held for the flag and opens the set-as dialog. It picks the
     * radio, applies, then waits for a different Bitmap before it compares the downloaded file's
     * colour with the colour now set.
     */
    private void setAs(ThumbImageActivity activity, int radio, int flag) {
        Bitmap before = screens.getBitmap(flag);
        activity.findViewById(R.id.setWallpaper).performClick();
        activity.setAsDialog.findViewById(radio).performClick();
        activity.setAsDialog.findViewById(R.id.apply).performClick();
        // != compares references, so the wait ends as soon as any new Bitmap object is stored,
        // even one with the same pixels.
        Backend.await(() -> screens.getBitmap(flag) != before);
        assertEquals(colour(activity.downloadPath), colour(screens.getBitmap(flag)));
    }

    @Test
    public void detailSetsTheImageOnTheChosenScreens() {
        List<Wallpaper> walls = search("amoled");
        ThumbImageActivity first = open(walls.get(0));
        // Home sets only the system screen and leaves lock empty. Lock then fills the lock slot.
        setAs(first, R.id.radio_home, WallpaperManager.FLAG_SYSTEM);
        assertNull(screens.getBitmap(WallpaperManager.FLAG_LOCK));
        setAs(first, R.id.radio_lock, WallpaperManager.FLAG_LOCK);

        // Both, with the second wallpaper, sets system and lock to its colour. That colour differs
        // from the first wallpaper's, so a leftover bitmap cannot satisfy the check.
        ThumbImageActivity second = open(walls.get(1));
        setAs(second, R.id.radio_both, WallpaperManager.FLAG_SYSTEM);
        assertEquals(colour(second.downloadPath), colour(screens.getBitmap(WallpaperManager.FLAG_LOCK)));
        assertTrue(colour(first.downloadPath) != colour(second.downloadPath));
    }

    @Test
    public void detailDownloadsTheImage() {
        Wallpaper wallpaper = search("neon").get(0);
        ThumbImageActivity activity = open(wallpaper);
        activity.findViewById(R.id.downloadWallpaper).performClick();
        // The download shows rlProgress until it is done. The saved file is named by the
        // wallpaper's image path inside the picture folder.
        Backend.await(() -> activity.findViewById(R.id.rlProgress).getVisibility() == View.GONE);
        Bitmap saved = decode(new File(AppUtils.getPictureFolder(), wallpaper.getImgPath()).getPath());
        assertEquals(640, saved.getHeight());
    }

    @Test
    public void shareSendsTheDownloadedImage() {
        ThumbImageActivity activity = open(search("amoled").get(0));
        activity.findViewById(R.id.shareWallpaper).performClick();
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent wraps the SEND intent under EXTRA_INTENT, with the downloaded file as
        // the stream Uri.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(activity.downloadPath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Sharing saves the full image first, at the same 640 px height as a download.
        assertEquals(640, decode(activity.downloadPath).getHeight());
    }

    @Test
    public void likeThenUnlikeUpdatesTheServersFavourites() {
        Wallpaper wallpaper = search("space").get(0);
        ThumbImageActivity activity = open(wallpaper);
        activity.favoriteIcon.performClick();
        // The progress view p is hidden when the like request ends. Logging in again as the same
        // user then reads the server's like list, which holds the id after a like and is empty
        // after the unlike.
        Backend.await(() -> activity.findViewById(R.id.p).getVisibility() == View.GONE);
        assertEquals(wallpaper.getImgId(), login(userId).getData().getLikeWallId());

        activity.favoriteIcon.performClick();
        Backend.await(() -> activity.findViewById(R.id.p).getVisibility() == View.GONE);
        assertEquals("", login(userId).getData().getLikeWallId());

        // Unliking offline: Retry on the no-network dialog closes the screen, as for a like.
        activity.favoriteIcon.performClick();
        // A like is placed again first, so the offline tap below is an unlike.
        Backend.await(() -> activity.findViewById(R.id.p).getVisibility() == View.GONE);
        // Only the network info is cleared. The server itself keeps running.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.favoriteIcon.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(activity::isFinishing);
    }

    @Test
    public void infoShowsTheAuthorAndOpensTheSourceLink() {
        Wallpaper wallpaper = search("galaxy").get(0);
        ThumbImageActivity activity = open(wallpaper);
        activity.findViewById(R.id.info).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        // The info dialog shows the wallpaper's author. Its link starts a view intent on the
        // wallpaper's source link.
        assertEquals(wallpaper.getAuthor(), ((TextView) info.findViewById(R.id.author)).getText().toString());
        info.findViewById(R.id.link).performClick();
        assertEquals(Uri.parse(wallpaper.getSourceLink()), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void disableAndDeleteTakeTheWallpaperOffTheServer() {
        List<Wallpaper> walls = search("forest");
        for (int i = 0; i < 2; i++) {
            ThumbImageActivity activity = open(walls.get(i));
            // The flag is true for the first still and false for the second, so both branches of
            // the confirmation flow run, and each confirmation finishes the screen.
            ThumbImageActivity.handleNotifyClick(activity, i == 0);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Backend.await(activity::isFinishing);
        }
        Wallpaper live = live().get(0);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, new Intent(app, VideoActivity.class).putExtra("object", live)).setup().get();
        // The video screen's confirm dialog takes the live wallpaper off the server in the same
        // way.
        VideoActivity.showConfirmDialog(video, false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(video::isFinishing);
        // Both forest stills are gone from the search, and the live wallpaper from the live list.
        assertNull(search("forest"));
        // The first page of the live list no longer holds the removed id.
        for (Wallpaper w : live()) {
            assertFalse(w.getImgId().equals(live.getImgId()));
        }
    }

    @Test
    public void pagerPagesAndHandsTheCentredImageToSetAs() {
        // Two city results are followed by a third entry with id -99. Scrolling onto that entry
        // later makes the list grow past three.
        List<Wallpaper> walls = new ArrayList<>(search("city").subList(0, 2));
        Wallpaper more = new Wallpaper();
        more.setImgId("-99");
        walls.add(more);
        Intent intent = new Intent(app, ViewpagerWallpaperActivity.class)
                .putExtra("object", (Serializable) walls).putExtra("position", "0").putExtra("photoType", 0);
        ViewpagerWallpaperActivity pager = Robolectric.buildActivity(ViewpagerWallpaperActivity.class, intent).setup().get();
        pager.picker.scrollToPosition(1);
        // pager.position follows the scroll asynchronously, hence the wait.
        Backend.await(() -> pager.position == 1);

        pager.findViewById(R.id.setWallpaper).performClick();
        Backend.await(() -> shadowOf(pager).peekNextStartedActivity() != null);
        Intent setAs = shadowOf(pager).getNextStartedActivity();
        // Set launches SetAsActivity with a dst path that ends in the centred wallpaper's image
        // path.
        assertTrue(setAs.getStringExtra("dst").endsWith("/" + walls.get(1).getImgPath()));
        SetAsActivity activity = Robolectric.buildActivity(SetAsActivity.class, setAs).setup().get();
        // Offline, a tap only shows the no-internet dialog; no loading view is left over the screen.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.home).performClick();
        // After the offline tap, the loading view is not left showing.
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, lock sets only the lock slot, with dst's colour.
        activity.findViewById(R.id.lock).performClick();
        Backend.await(() -> screens.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertEquals(colour(setAs.getStringExtra("dst")), colour(screens.getBitmap(WallpaperManager.FLAG_LOCK)));
        assertNull(screens.getBitmap(WallpaperManager.FLAG_SYSTEM));

        pager.picker.scrollToPosition(2);
        // Scrolling onto the last entry loads more, so the list grows past its three starting
        // entries.
        Backend.await(() -> pager.wallpapers.size() > 3);
    }

    @Test
    public void setBothPutsTheBlurredCopyOnTheLockScreen() {
        // The previews' slide animations loop for ever: frames only run when the clock is moved.
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused, idling 100 ms moves the frames on far enough for the two
        // bitmaps to be built. The first bitmap goes on the home screen in both modes.
        Intent intent = new Intent(app, SetBothActivity.class).putExtra("object", search("stars").get(0));
        SetBothActivity activity = Robolectric.buildActivity(SetBothActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Backend.await(() -> activity.bitmaps.size() == 2);
        activity.findViewById(R.id.rlBlur).performClick();
        // Blur puts the first bitmap on home and a separate second bitmap on lock. assertSame
        // checks that these are the very objects the activity holds.
        assertSame(activity.bitmaps.get(0), screens.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertSame(activity.bitmaps.get(1), screens.getBitmap(WallpaperManager.FLAG_LOCK));
        assertNotSame(activity.bitmaps.get(0), activity.bitmaps.get(1));

        // Normal puts the first bitmap on the lock screen as well.
        activity.findViewById(R.id.rlNormal).performClick();
        assertSame(activity.bitmaps.get(0), screens.getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void videoDownloadsAndAppliesTheLiveWallpaper() throws Exception {
        Wallpaper live = live().get(0);
        Intent intent = new Intent(app, VideoActivity.class).putExtra("object", live);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // The video is saved in the video folder as its image id plus .mp4, with exactly as many
        // bytes as stubs/server/live.mp4.
        Backend.await(() -> activity.downloaded);
        File video = new File(AppUtils.getVideoFolder(), live.getImgId() + ".mp4");
        assertEquals(Files.size(Paths.get("stubs/server/live.mp4")), video.length());

        // Set starts the live-wallpaper chooser with VideoWallpaperService as the component.
        activity.findViewById(R.id.setWallpaper).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(app, VideoWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // An OK result from the chooser stores the downloaded file's path as the wallpaper name.
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK, null);
        assertEquals(video.getPath(), PrefsHelper.getInstance(app).getWallpaperName());
    }

    @Test
    public void videoServicePlaysTheSavedVideoAndPicksUpANewOne() {
        String first = "/videos/25.mp4", second = "/videos/26.mp4";
        for (String path : new String[]{first, second}) {
            // ShadowMediaPlayer needs media info registered for each path before the engine opens
            // it. Here that is 1000 ms of length and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        prefs.saveVideoWallPath(first);
        // Once a surface exists, the engine plays the saved path.
        VideoEngine engine = (VideoEngine) Robolectric.setupService(VideoWallpaperService.class).onCreateEngine();
        engine.onSurfaceCreated(new SurfaceView(app).getHolder());
        assertEquals(DataSource.toDataSource(first), shadowOf(engine.player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(engine.player).getState());

        // After the saved path changes, turning visibility off and on makes the engine open the
        // new path.
        prefs.saveVideoWallPath(second);
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        assertEquals(DataSource.toDataSource(second), shadowOf(engine.player).getDataSource());
    }

    @Test
    public void exoServicePlaysTheSavedVideoAndPicksUpANewOne() throws Exception {
        // Two real copies of the sample video are made in the files folder, because the engine's
        // player reads the file itself.
        File first = new File(app.getFilesDir(), "25.mp4"), second = new File(app.getFilesDir(), "26.mp4");
        Files.copy(Paths.get("stubs/server/live.mp4"), first.toPath());
        Files.copy(Paths.get("stubs/server/live.mp4"), second.toPath());
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        prefs.saveVideoWallPath(first.getPath());
        ExoVideoEngine engine = (ExoVideoEngine) Robolectric.setupService(ExoVideoWallService.class).onCreateEngine();
        // onCreate and then onSurfaceCreated start the player on the saved file and set the static
        // isRunning flag.
        engine.onCreate(new SurfaceView(app).getHolder());
        engine.onSurfaceCreated(new SurfaceView(app).getHolder());
        assertTrue(ExoVideoWallService.isRunning);
        assertEquals(Uri.fromFile(first), engine.player.getCurrentMediaItem().localConfiguration.uri);
        // The file is read: its length (2 s) comes from the video itself.
        Backend.await(() -> engine.player.getDuration() == 2000);
        // The player is left set to play once it is ready.
        assertTrue(engine.player.getPlayWhenReady());

        // The same visibility toggle switches the player to the second file.
        prefs.saveVideoWallPath(second.getPath());
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        assertEquals(Uri.fromFile(second), engine.player.getCurrentMediaItem().localConfiguration.uri);
        // onDestroy clears the static isRunning flag, which would otherwise carry over into later
        // tests.
        engine.onDestroy();
        assertFalse(ExoVideoWallService.isRunning);
    }
}
