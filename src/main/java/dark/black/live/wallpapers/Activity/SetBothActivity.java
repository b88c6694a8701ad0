/*
 * Previews one wallpaper, taken from the "object" extra, in two mock screens showing the current
 * time and date, and lets the user set it on both home and lock screens. onCreate builds the UHD
 * image URL and issues two Glide view loads, each with a BitmapBlurCallback indexed 0 or 1. It
 * also issues two bitmap loads with BitmapTargetListener indexed 0 and 1. Two slide-and-fade
 * animator sets each get a SetBothFadeListener with the matching index. The blur and normal
 * buttons use SetBothClickListener with a mode, and applyWallpaper reads the shared bitmaps list
 * by position.
 */
package dark.black.live.wallpapers.Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.AnalyticsLogger;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.internal.util.WallpaperSetter;
import com.google.android.material.datepicker.AppUtils;

import ads.PrefsHelper;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import app.listeners.BitmapBlurCallback;
import app.listeners.BitmapTargetListener;
import app.listeners.SetBothClickListener;
import app.listeners.SetBothFadeListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class SetBothActivity extends AppCompatActivity {
    public ImageView firstImage;
    public ImageView secondImage;
    public RelativeLayout firstContainer;
    public ImageView firstPreview;
    public ImageView secondPreview;
    public RelativeLayout secondContainer;
    public TextView normalButton;
    public Wallpaper wallpaper;
    public String imageUrl;
    public PrefsHelper appConfig;
    /**
     * Read by position in applyWallpaper, which needs index 0, and also index 1 in mode 1. A get
     * on a missing index throws IndexOutOfBoundsException, which the IOException handlers there do
     * not catch.
     */
    public ArrayList bitmaps;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout so uncovered parts of the window are transparent rather than the
        // theme background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_set_both);

        if (getIntent() != null)
            wallpaper = (Wallpaper) getIntent().getSerializableExtra("object");
        try {
            // The language is applied only on re-creation, when a saved state exists, and only if
            // the remote logic enables it. Any exception in the singleton lookup chain is printed
            // and ignored.
            if (savedInstanceState != null && ControllerSingleton.getInstance().getDataList().getLogic().is_language_show()) {
                AppUtils.applyAppLanguage(SetBothActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bitmaps = new ArrayList();

        normalButton = findViewById(R.id.rlNormal);
        TextView blurButton = findViewById(R.id.rlBlur);

        // Blur passes mode 0 and normal passes mode 1. These match the mode values accepted by
        // applyWallpaper.
        blurButton.setOnClickListener(new SetBothClickListener(this, 0));
        normalButton.setOnClickListener(new SetBothClickListener(this, 1));

        firstImage = findViewById(R.id.img_1);
        secondImage = findViewById(R.id.img_2);
        firstContainer = findViewById(R.id.ll_img1);
        firstPreview = findViewById(R.id.img_12);
        firstPreview.buildDrawingCache();
        secondPreview = findViewById(R.id.img_22);
        secondContainer = findViewById(R.id.ll_img12);

        Calendar calendar = Calendar.getInstance();
        // Both time and date come from one Calendar instant, so the two mock screens show the same
        // moment. The default locale sets the digits and names.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String currentDateTime = sdf.format(calendar.getTime());

        TextView time = findViewById(R.id.txt_time);
        time.setText(currentDateTime);
        TextView time2 = findViewById(R.id.txt_time2);
        time2.setText(currentDateTime);

        sdf = new SimpleDateFormat("E, MMM dd", Locale.getDefault());
        currentDateTime = sdf.format(calendar.getTime());

        TextView date = findViewById(R.id.txt_date);
        date.setText(currentDateTime);

        TextView date2 = findViewById(R.id.txt_date222);
        date2.setText(currentDateTime);
        Resources r = getResources();
        // The double_wall_hight dimension is the slide distance. Each container moves up by that
        // height while fading from alpha 1 to 0 over 1000 ms.
        float height = r.getDimension(R.dimen.double_wall_hight);

        ObjectAnimator firstSlideUp = ObjectAnimator
                .ofFloat(firstContainer, View.TRANSLATION_Y, 0f, -height)
                .setDuration(1000L);
        ObjectAnimator firstFadeOut = ObjectAnimator
                .ofFloat(firstContainer, View.ALPHA, 1f, 0f)
                .setDuration(1000L);
        ObjectAnimator secondSlideUp = ObjectAnimator
                .ofFloat(secondContainer, View.TRANSLATION_Y, 0f, -height)
                .setDuration(1000L);
        ObjectAnimator secondFadeOut = ObjectAnimator
                .ofFloat(secondContainer, View.ALPHA, 1f, 0f)
                .setDuration(1000L);

        AnimatorSet firstAnimator = new AnimatorSet();
        firstAnimator.playTogether(firstSlideUp, firstFadeOut);

        // Starts before the null check, so the first container animates even when the activity is
        // about to finish.
        firstAnimator.start();
        appConfig = PrefsHelper.getInstance(this);

        if (wallpaper == null) {
            finish();
        } else {
            String setUrl = appConfig.getImageBaseUrl();
            // The image base URL is joined to "UHD/" and the image path by plain concatenation.
            // For example, a base ending in "/" and a path "x.jpg" give a URL ending in
            // "/UHD/x.jpg".
            imageUrl = setUrl + "UHD/" + wallpaper.getImgPath();

            Glide.with(SetBothActivity.this)
                    .load(imageUrl)
                    .listener(new BitmapBlurCallback(SetBothActivity.this, 0))
                    .into(firstImage);
            Glide.with(SetBothActivity.this)
                    .load(imageUrl)
                    .listener(new BitmapBlurCallback(SetBothActivity.this, 1))
                    .into(secondImage);

            // The listener is added after start, but the 1000 ms animation runs on later frames,
            // so its end events still reach the listener.
            firstAnimator.addListener(new SetBothFadeListener(this, 0));

            AnimatorSet secondAnimator = new AnimatorSet();
            secondAnimator.playTogether(secondSlideUp, secondFadeOut);
            secondAnimator.start();

            RequestBuilder firstBitmapRequest = Glide.with(this).
                    asBitmap().
                    load(imageUrl);

            // The same URL is fetched twice as a bitmap, once per index, separately from the two
            // view loads above.
            firstBitmapRequest.into(new BitmapTargetListener(SetBothActivity.this, 0));

            RequestBuilder secondBitmapRequest = Glide.with(this).
                    asBitmap().
                    load(imageUrl);

            secondBitmapRequest.into(new BitmapTargetListener(SetBothActivity.this, 1));

            secondAnimator.addListener(new SetBothFadeListener(this, 1));
        }
    }

    /**
     * Mode 0 applies bitmap 0 to both WallpaperSetter calls. Mode 1 uses bitmap 0 and then bitmap 1. Any other
     * mode sets nothing, but the toast is still shown.
     */
    public static void applyWallpaper(SetBothActivity activity, int mode) {
        // Uses the base context to obtain the WallpaperManager that both WallpaperSetter calls
        // receive.
        final WallpaperManager wpm = WallpaperManager.getInstance(activity.getBaseContext());
        if (mode == 0) {
            try {
                WallpaperSetter.setHomeScreen(wpm, (Bitmap) activity.bitmaps.get(0));
                WallpaperSetter.setLockScreen(wpm, (Bitmap) activity.bitmaps.get(0));
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        } else if (mode == 1) {
            try {
                // If the first call throws, the second is skipped. On an exception the method
                // returns, so no success toast is shown.
                WallpaperSetter.setHomeScreen(wpm, (Bitmap) activity.bitmaps.get(0));
                WallpaperSetter.setLockScreen(wpm, (Bitmap) activity.bitmaps.get(1));
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        Toast.makeText(activity, activity.getString(R.string.apply_wallpaper),
                Toast.LENGTH_SHORT).show();
        // Reached after a successful set or for an unknown mode. Both IOException paths return
        // before this line, so the flag is not set.
        BlackWallpaperApplication.instance.interstitialLoading = true;
    }

    @Override
    public final void onDestroy() {
        // Nulling bitmaps means applyWallpaper would fail on this instance after destruction.
        super.onDestroy();
        firstImage = null;
        secondImage = null;
        firstContainer = null;
        firstPreview = null;
        secondPreview = null;
        secondContainer = null;
        normalButton = null;
        wallpaper = null;
        imageUrl = null;
        appConfig = null;
        bitmaps = null;
    }
}
