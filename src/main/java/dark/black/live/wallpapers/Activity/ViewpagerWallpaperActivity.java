/*
 * Shows a swipeable list of wallpapers passed in through the intent and lets the user download,
 * share, set or like the item at the centre. Each action button records a code in pendingAction
 * and, except for like, calls startDownload. startDownload either runs performPendingAction
 * straight away when the file already exists, or queues a download that reports to
 * downloadStatusListener. Loading more items replaces the trailing "-99" placeholder with fetched
 * items and then a new placeholder. onDestroy posts the final list and position on event channel 3
 * before clearing every field.
 */
package dark.black.live.wallpapers.Activity;

import network.NetworkChecker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.bumptech.glide.DispatchCallback;
import com.bumptech.glide.AnalyticsLogger;
import com.google.android.material.datepicker.AppUtils;
import com.safedk.android.utils.Logger;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.ThinDownloadManager;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import ads.PrefsHelper;

import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.EventModelClass;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.Model.WallpaperList;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import app.listeners.WallpaperItemChangedListener;
import app.listeners.WallpaperInfoClickListener;

import app.home.WallpaperPagerAdapter;

import callbacks.StatusCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import app.wallpaper.ui.WallpaperCallback;

import network.ApiCallback;
import network.ActionCallback;

import callbacks.ImageCallback;

import events.EventBus;

import widgets.ActionClickListener;
import com.google.android.material.snackbar.Snackbar;

public class ViewpagerWallpaperActivity extends AppCompatActivity implements ApiCallback, WallpaperCallback, View.OnClickListener {

    /**
     * Replaced by the intent's "object" extra. onSuccess removes the last element unconditionally,
     * so the list is expected to end with the "-99" placeholder whenever more items are loaded.
     */
    public List<Wallpaper> wallpapers;
    /**
     * position indexes the current item in wallpapers. photoType picks the load-more source: 0, 1
     * and 3 send a request and any other value sends none. It is -1 when the extra is absent.
     */
    public int position = 0, photoType;

    public WallpaperPagerAdapter wallpaperAdapter;
    /**
     * Holds the quoted, comma-separated ids built by joinImageIds and is sent with every load-more
     * request; onSuccess rebuilds it after each fetch.
     */
    public String imageIds;
    public PrefsHelper urlProvider;

    public DiscreteScrollView picker;

    public ImageView downloadButton, likeButton, shareButton, setWallpaperButton;
    /**
     * These are static, so they are shared by every instance of this activity; startDownload sets
     * them and onDestroy dismisses and clears them.
     */
    public static CircularProgressIndicator progressIndicator;

    public static AlertDialog progressDialog;
    public boolean liked = false;

    // 0 = download, 1 = share, 2 = set as wallpaper, 3 = like (no download)
    public int pendingAction = 0;
    /**
     * Set before the existence check in startDownload, so performPendingAction can use it whether
     * or not a download ran.
     */
    public String downloadPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_wallpaper);
        urlProvider = PrefsHelper.getInstance(this);

        // This empty list is kept only when there is no intent; otherwise the extra below replaces
        // it, and a missing "object" extra leaves it null.
        wallpapers = new ArrayList();

        Intent intent = getIntent();
        if (intent != null) {
            wallpapers = (List) intent.getSerializableExtra("object");
            // The intent must carry "position" as a numeric string; a missing or non-numeric value
            // makes Integer.parseInt throw.
            position = Integer.parseInt(intent.getStringExtra("position"));
            photoType = intent.getIntExtra("photoType", -1);
        }

        findViewById(R.id.info).setOnClickListener(new WallpaperInfoClickListener(this, 0));

        downloadButton = findViewById(R.id.downloadWallpaper);
        shareButton = findViewById(R.id.shareWallpaper);
        setWallpaperButton = findViewById(R.id.setWallpaper);
        likeButton = findViewById(R.id.likeWallpaper);

        // Built once here from the initial list and rebuilt in onSuccess.
        imageIds = joinImageIds(wallpapers);

        picker = findViewById(R.id.picker);
        wallpaperAdapter = new WallpaperPagerAdapter(wallpapers, this, this);
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            // Each image is sized from the screen: on a 1080 x 2340 screen, height is round(2340 ×
            // 0.80) = 1872 and width is round(1080 × 0.75) = 810. If reading the display fails,
            // the exception is only printed and the adapter keeps its own defaults.
            int height = Math.round(screenSize.y * 0.80f);
            int width = Math.round(screenSize.x * 0.75f);

            wallpaperAdapter.imageHeight = height;
            wallpaperAdapter.imageWidth = width;
        } catch (Exception e) {
            e.printStackTrace();
        }
        picker.setAdapter(wallpaperAdapter);
        picker.addOnItemChangedListener(new WallpaperItemChangedListener(this));
        picker.setItemTransitionTimeMillis(100);
        effects.ScaleItemTransformer transformer = new effects.ScaleItemTransformer();
        transformer.minScale = 0.85f;
        // minScale plus scaleRange comes to 1.0, so items shrink to 85% as they move away from the
        // centre.
        transformer.scaleRange = 1.0f - 0.85f;
        picker.setItemTransformer(transformer);
        // The initial scroll happens after the adapter is attached, so the index refers to the
        // list that was just set.
        picker.scrollToPosition(position);
        findViewById(R.id.back).setOnClickListener(new WallpaperInfoClickListener(this, 1));
        // All four action buttons share onClick, which tells them apart by view id.
        likeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        setWallpaperButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
    }

    /**
     * A new manager with one worker thread is created for each download, and onDestroy drops the
     * reference.
     */
    public ThinDownloadManager downloadManager;
    /**
     * Receives this download's status events through code 18; onDestroy sets it to null.
     */
    public StatusCallback downloadStatusListener = new StatusCallback(this, 18);

    public int downloadId;

    /**
     * On Android M and later, only the first storage permission is checked. When it is missing,
     * all storage permissions are requested under code 1000 and the method returns without
     * downloading. onRequestPermissionsResult calls this method again on a grant, and
     * skipInterstitialOnce stays set until onResume clears it.
     */
    public void startDownload(String downloadUrl, String downloadDir, String filename) {
        boolean permissionGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, AppUtils.getStoragePermissions()[0]) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(AppUtils.getStoragePermissions(), 1000);
            BlackWallpaperApplication.instance.skipInterstitialOnce = true;
            permissionGranted = false;
        }

        if (permissionGranted) {
            downloadPath = downloadDir + "/" + filename;
            // If the target file already exists, no dialog is shown and nothing is downloaded; the
            // pending action runs on that file.
            if (new File(downloadDir + "/" + filename).exists()) {
                performPendingAction();
            } else {
                Uri downloadUri = Uri.parse(downloadUrl);
                Uri destinationUri = Uri.parse(downloadPath);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomDialog);
                LayoutInflater inflater = LayoutInflater.from(this);
                View dialogView = inflater.inflate(R.layout.progress_layout, null);
                dialogBuilder.setView(dialogView);

                progressIndicator = dialogView.findViewById(R.id.progress);
                // The indicator counts from 0 to a maximum of 100, and the dialog cannot be
                // cancelled, so the user cannot dismiss it while the download runs.
                progressIndicator.setProgress(0, 100);
                progressIndicator.setCurrentProgress(0);

                dialogBuilder.setCancelable(false);

                progressDialog = dialogBuilder.create();
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                progressDialog.show();

                downloadManager = new ThinDownloadManager(1);
                DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();

                DownloadRequest downloadRequest = new DownloadRequest(downloadUri).setDestinationURI(destinationUri)
                        .setPriority(DownloadRequest.Priority.HIGH)
                        .setRetryPolicy(retryPolicy)
                        .setDownloadContext("Download1")
                        .setStatusListener(downloadStatusListener);

                // The request is only queued when the manager reports the previous id as not found. A fresh manager is created on every call, so the query always runs against
                // an empty queue.
                if (downloadManager.query(downloadId) == ThinDownloadManager.STATUS_NOT_FOUND) {
                    downloadId = downloadManager.add(downloadRequest);
                }
            }
        }
    }

    /**
     * Runs the action chosen in onClick: 0 shows a snackbar with a button that opens the file, 1
     * shares it, and 2 opens SetAsActivity. Code 3, used for like, matches no branch and does
     * nothing.
     */
    public void performPendingAction() {
        if (pendingAction == 0) {
            String dwnloadPath = downloadPath;
            // The snackbar shows only this relative folder name; the full file path goes to the
            // button's ActionClickListener with code 3.
            String dir = Environment.DIRECTORY_PICTURES + "/" + "Black Wallpapers";
            Snackbar snackBar = Snackbar.make(findViewById(R.id.rlMain), getString(R.string.down_at) + " " + dir, Snackbar.LENGTH_LONG);
            snackBar.setAction(getString(R.string.show_btn), new ActionClickListener(3, this, dwnloadPath));

            try {
                // Failures while changing the snackbar's inner layout or background are only
                // printed, so the snackbar is still shown.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((ViewGroup) snackBar.getView()).getChildAt(0).getLayoutParams();
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin + 0);
                ((ViewGroup) snackBar.getView()).getChildAt(0).setLayoutParams(params);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                snackBar.getView().setBackground(getDrawable(R.drawable.bg_snackbar));
            } catch (Exception e) {
                e.printStackTrace();
            }

            ViewCompat.setElevation(snackBar.getView(), 6f);

            View layout = snackBar.getView();
            layout.setBackgroundColor(Color.BLACK);
            // The message is drawn in white and the action in snack_action_color, against the
            // black background set just above.
            TextView textView = layout.findViewById(R.id.snackbar_text);
            Button button = layout.findViewById(R.id.snackbar_action);
            textView.setTextColor(Color.WHITE);
            button.setTextColor(getResources().getColor(R.color.snack_action_color));
            snackBar.show();

        } else if (pendingAction == 1) {
            AppUtils.shareImage(this, downloadPath);
        } else if (pendingAction == 2) {
            // SetAsActivity receives the local file path as "dst" and the current Wallpaper object
            // as "object".
            Intent intent = new Intent(this, SetAsActivity.class);
            intent.putExtra("dst", downloadPath);
            intent.putExtra("object", wallpapers.get(position));
            safeStartActivity(this, intent);
        }
    }

    /**
     * The toast is shown before photoType is checked, so a photoType other than 0, 1 or 3 shows it
     * without sending any request. When offline, no request is sent and a no-internet dialog opens
     * with ActionCallback code 21 instead.
     */
    public void loadMoreWallpapers() {
        if (NetworkChecker.isConnected(this)) {
            Toast.makeText(this, getString(R.string.load_more), Toast.LENGTH_SHORT).show();
            if (photoType == 0) {
                // Type 0 sends an empty category, the known ids and the app-wide homeFilter turned
                // into a string.
                RequestHelper.fetchWallpapers(this, "", imageIds,
                        "" + BlackWallpaperApplication.homeFilter
                                + "", this);
                return;
            } else if (photoType == 1) {
                RequestHelper.fetchOtherWallpapers(this, imageIds,
                        this);
                return;
            } else if (photoType == 3) {
                // Type 3 takes the category from the first item, so the list must not be empty.
                RequestHelper.fetchWallpapers(this, this.wallpapers.get(0).getCategoryId(), this.imageIds, "", this);
                return;
            } else {
                return;
            }
        }
        AppUtils.showNoInternetDialog(this, new ActionCallback((Object) this, 21));
    }

    @Override
    public void onBackPressed() {
        // While a ControllerSingleton instance exists, back is handed to the interstitial call and
        // super.onBackPressed is not called here.
        if (ControllerSingleton.getInstance() != null) {
            BlackWallpaperApplication.instance.showInterstitialAd(this, true, false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event is built before the fields below are cleared, because clearing them afterwards
        // would post a null list and a reset position.
        EventModelClass eventModelClass = new EventModelClass();
        eventModelClass.setWallpaper(wallpapers);
        eventModelClass.setPosition(position);
        eventModelClass.setFragmentType(photoType);
        EventBus.getChannel(3).post(3,eventModelClass);

        position = 0;
        photoType = 0;
        wallpapers = null;
        wallpaperAdapter = null;
        // The static dialog is dismissed here so it does not outlive this activity.
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
        imageIds = null;
        urlProvider = null;
        downloadButton = null;
        likeButton = null;
        shareButton = null;
        setWallpaperButton = null;
        progressIndicator = null;
        liked = false;
        downloadPath = null;
        pendingAction = 0;
        downloadManager = null;
        downloadStatusListener = null;
        downloadId = 0;
        picker = null;
    }

    /**
     * Quotes every id except the "-99" placeholder and drops the trailing comma. For example, ids
     * 5, 7 and -99 give "'5','7'". A null or empty list, or one holding only placeholders, returns
     * "". Each item's getImgId must be non-null for equalsIgnoreCase to run.
     */
    public static String joinImageIds(List list) {
        int i = 0;
        StringBuffer sb = new StringBuffer();
        if (list != null) {
            while (i < list.size()) {
                // "-99" marks the load-more placeholder item
                if (!((Wallpaper) list.get(i)).getImgId().equalsIgnoreCase("-99")) {
                    sb.append(new StringBuilder("'").append(((Wallpaper) list.get(i)).getImgId()).append("'").toString());
                    sb.append(",");
                }
                i++;
            }
        }
        String idsString = sb.toString();
        if (TextUtils.isEmpty(idsString)) {
            return idsString;
        }
        return idsString.substring(0, idsString.length() - 1);
    }

    /**
     * The switch sets pendingAction, and the check at the end starts a download for every button
     * except like. interstitialLoading is set to true on every click, including like.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.downloadWallpaper:
                AnalyticsLogger.logEvent("ThumbImage Screen", "Download Click", new StringBuilder("Category id : ").append(((Wallpaper) wallpapers.get(position)).getCategoryId()).toString());
                pendingAction = 0;
                break;

            case R.id.likeWallpaper:
                pendingAction = 3;
                // Shows the view with id p and hides the like button.
                findViewById(R.id.p).setVisibility(View.VISIBLE);
                findViewById(R.id.likeWallpaper).setVisibility(View.GONE);
                if (liked) {
                    liked = false;
                    likeButton.setImageResource(R.mipmap.favorite_white);
                    String likeIds = ControllerSingleton.getInstance().getDataList().getData().getLikeWallId();
                    // Unliking splits the stored ids on "_" and rejoins every id except the
                    // current one. For example, "3_8_12" without 8 becomes "3_12". If the only id
                    // is removed, likeIds stays null and null is stored.
                    List<String> idsList = new LinkedList<>(Arrays.asList(likeIds.split("_")));

                    likeIds = null;
                    for (int i = 0; i < idsList.size(); i++) {
                        if (!idsList.get(i).equals(wallpapers.get(position).getImgId())) {
                            if (TextUtils.isEmpty(likeIds)) {
                                likeIds = idsList.get(i);
                            } else {
                                likeIds = new StringBuilder(likeIds).append("_").append(idsList.get(i)).toString();
                            }
                        }
                    }

                    ControllerSingleton.getInstance().getDataList().getData().setLikeWallId(likeIds);

                    if (NetworkChecker.isConnected(this)) {
                        // The stored id list is changed before the request is sent. Unlike sends
                        // "1", "0" and reports through callback code 24; like sends "0", "0" and
                        // reports through code 19. When offline, both show the no-internet dialog
                        // with ImageCallback code 23.
                        RequestHelper.updateLike(this, wallpapers.get(position).getImgId(),
                                "1", "0", new app.support.WallpaperCallback(this, 24));
                    } else {
                        AppUtils.showNoInternetDialog(this, new ImageCallback(this, 23));
                    }
                } else {
                    AnalyticsLogger.logEvent("ThumbImage Screen", "Favourite Click", new StringBuilder("Category id : ").append(((Wallpaper) wallpapers.get(position)).getCategoryId()).toString());

                    liked = true;
                    likeButton.setImageResource(R.mipmap.favorite_red_white);
                    String likeIds = ControllerSingleton.getInstance().getDataList().getData().getLikeWallId();
                    // Liking appends the current id with "_": "3_12" plus 8 becomes "3_12_8", and
                    // an empty value becomes just "8".
                    if (TextUtils.isEmpty(likeIds)) {
                        likeIds = wallpapers.get(position).getImgId();
                    } else {
                        likeIds = new StringBuilder(likeIds).append("_").append(wallpapers.get(position).getImgId()).toString();
                    }
                    ControllerSingleton.getInstance().getDataList().getData().setLikeWallId(likeIds);
                    if (NetworkChecker.isConnected(this)) {
                        RequestHelper.updateLike(this, wallpapers.get(position).getImgId(),
                                "0", "0",
                                new DispatchCallback(this, 19));
                    } else {
                        AppUtils.showNoInternetDialog(this, new ImageCallback(this, 23));
                    }
                }
                break;

            case R.id.setWallpaper:
                AnalyticsLogger.logEvent("ThumbImage Screen", "Set Wallpaper Click",
                        new StringBuilder("Category id : ").append(wallpapers.get(position).getCategoryId()).toString());
                pendingAction = 2;
                break;

            case R.id.shareWallpaper:
                AnalyticsLogger.logEvent("ThumbImage Screen", "Share Wallpaper Click",
                        new StringBuilder("Category id : ").append(wallpapers.get(position).getCategoryId()).toString());
                pendingAction = 1;
                break;
        }

        BlackWallpaperApplication.instance.interstitialLoading = true;

        // Downloads go to AppUtils.getPictureFolder(), and the file is named by the current item's
        // image path.
        if (pendingAction != 3) {
            startDownload(getImageUrl(), AppUtils.getPictureFolder(),
                    wallpapers.get(position).getImgPath());
        }
    }

    /**
     * Removes the last item, which should be the placeholder, then appends the fetched items and a
     * new "-99" placeholder. For example, [A, B, -99] plus [C, D] gives [A, B, C, D, -99]. When
     * the response holds no list, the placeholder stays removed and a "no more" toast is shown.
     */
    @Override
    public void onSuccess(Object wallpapers) {
        this.wallpapers.remove(this.wallpapers.size() - 1);
        WallpaperList wallpaperListClass = (WallpaperList) wallpapers;
        if (wallpaperListClass.getWallpaper() != null) {
            this.wallpapers.addAll(wallpaperListClass.getWallpaper());
            Wallpaper wallpaper = new Wallpaper();
            wallpaper.setImgId("-99");
            this.wallpapers.add(wallpaper);
            this.imageIds = joinImageIds(this.wallpapers);
            if (this.wallpaperAdapter != null) {
                this.wallpaperAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(this, getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant retries the download for the current item with the pendingAction set by the last
        // click. An empty result array, which happens when the request is interrupted, does
        // nothing.
        if (requestCode == 1000) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload(getImageUrl(), AppUtils.getPictureFolder(),
                        wallpapers.get(position).getImgPath());
            } else if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, getString(R.string.storage_txt), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag that startDownload sets while asking for storage permission.
        BlackWallpaperApplication.instance.skipInterstitialOnce = false;
    }

    /**
     * The image URL is the base URL, then "UHD/", then the image path of the current item.
     */
    public String getImageUrl() {
        // No separator is added between the base URL and "UHD/", so the base URL must end with
        // "/".
        String baseUrl = urlProvider.getBaseUrl();
        return baseUrl +
                "UHD/" +
                wallpapers.get(position).getImgPath();
    }

    /**
     * Logs a fixed line, then starts the activity; a null intent returns without starting
     * anything.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
