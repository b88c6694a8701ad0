/*
 * Receives Glide load results for three screens and reacts once an image is ready; owner and extra
 * carry the screen object and a view, and their concrete types depend on mode. In the thumb mode a
 * Drawable ends the loading state of a ThumbImageActivity. The other two modes receive a Bitmap
 * and pass it to blurWallpaper, which switches on mode again: it either blurs into a
 * GlideImageView or hands the bitmap to the pager adapter's activity on the UI thread. Both
 * callbacks return false, so Glide still carries out its usual handling of the target.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.home.WallpaperPagerAdapter;
import animation.TaskRunnable;
import app.wallpaper.ui.BlurRenderer;
import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.Activity.ViewpagerWallpaperActivity;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import dark.black.live.wallpapers.Utility.GlideImageView;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import support.UiTask;
import com.bumptech.glide.request.target.Target;

/**
 * Image load listener shared by several screens; {@code mode} selects the handling:
 *  - MODE_THUMB_IMAGE:    ThumbImageActivity thumb image + extra widgets
 *  - MODE_VIEWPAGER_BLUR: Viewpager blur + GlideImageView attach
 *  - any other mode:      WallpaperPagerAdapter blur task via runOnUiThread
 */
public final class GlideImageListener implements RequestListener {

    public static final int MODE_THUMB_IMAGE = 0;
    public static final int MODE_VIEWPAGER_BLUR = 1;

    /**
     * Fixed at construction; it decides the cast applied to resource and the casts applied to
     * owner and extra.
     */
    public final int mode;
    public final Object owner;
    public final Object extra;

    public GlideImageListener(final int mode, final Object owner, final Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final boolean onLoadFailed(final GlideException placeholder, final Object model, final Target target, final boolean isFirstResource) {
        // Returning false leaves failure handling, such as showing an error placeholder, to Glide.
        return false;
    }

    @Override
    public final boolean onResourceReady(final Object resource, final Object model, final Target target,
                                      final DataSource dataSource, final boolean isFirstResource) {
        switch (mode) {
            case MODE_THUMB_IMAGE:
                onResourceReadyThumbImage((Drawable) resource);
                return false;
            case MODE_VIEWPAGER_BLUR:
                blurWallpaper((Bitmap) resource);
                return false;
            default:
                blurWallpaper((Bitmap) resource);
                return false;
        }
    }

    // ================================
    // Mode-specific implementations
    // ================================

    private void onResourceReadyThumbImage(final Drawable resource) {
        // This cast sits outside both try blocks, so an owner of another type throws out of the
        // callback; a finishing activity is skipped before any view is touched.
        final ThumbImageActivity activity = (ThumbImageActivity) owner;
        if (activity.isFinishing()) {
            return;
        }
        try {
            // Banner errors are caught on their own, so the loaded-state steps below still run
            // when the banner fails.
            try {
                if (ControllerSingleton.getInstance().getDataList().getLogic().Is_banner_detail()) {
                    final FrameLayout bannerContainer = activity.findViewById(R.id.bannerContainer);
                    activity.showBanner(bannerContainer);
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
            ThumbImageActivity.isImageLoaded = true;
            activity.findViewById(R.id.rlProgress).setVisibility(View.GONE);
            activity.setFadeINButton(activity.findViewById(R.id.ll_user_option));
            activity.setFadeINButton(activity.findViewById(R.id.thumbTool));
            ThumbImageActivity.afterImageLoaded(activity);
            ((ImageView) extra).setVisibility(View.GONE);
            // A Handler created here uses the current thread's looper and runs the task 500 ms
            // after the load.
            new Handler().postDelayed(new TaskRunnable(this, 18), 500L);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean blurWallpaper(final Bitmap bitmap) {
        switch (mode) {
            case MODE_VIEWPAGER_BLUR: {
                // Errors are caught as well as Exceptions, so nothing thrown while blurring leaves
                // the Glide callback.
                try {
                    // On API 23 and above the bitmap is blurred with radius 10 into the
                    // GlideImageView in extra; older versions start a worker thread with the
                    // bitmap instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        final Context applicationContext =
                                ((ViewpagerWallpaperActivity) owner).getApplicationContext();
                        final BlurRenderer blurBuilder = new BlurRenderer(applicationContext);
                        blurBuilder.bitmap = bitmap;
                        blurBuilder.setRadius(10f);
                        blurBuilder.enabled = true;
                        blurBuilder.into((GlideImageView) extra);
                    } else {
                        new com.facebook.ads.internal.dynamicloading.WorkerThread(
                                this, bitmap, 4).start();
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                } catch (final Error e) {
                    e.printStackTrace();
                }
                return false;
            }
            default: {
                // In this mode owner must be a WallpaperPagerAdapter whose context is an Activity,
                // since the bitmap is handed to the UI thread through runOnUiThread.
                final WallpaperPagerAdapter adapter = (WallpaperPagerAdapter) owner;
                ((Activity) adapter.context)
                        .runOnUiThread(new UiTask(23, this, bitmap));
                return false;
            }
        }
    }
}
