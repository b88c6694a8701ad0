package network;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import ads.RetryListener;
import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.Activity.VideoActivity;
import dark.black.live.wallpapers.Activity.ViewpagerWallpaperActivity;
import dark.black.live.wallpapers.R;

/**
 * The app's single Volley request queue. Built with an owner and a selector it is instead an
 * int-dispatch callback: the selector given by each caller picks what an API result or a retry of
 * the no-internet dialog does for its owner.
 */
public class ActionCallback implements ApiCallback, RetryListener {
    public static ActionCallback instance;
    public RequestQueue requestQueue;
    private final Context context;
    public final Object owner;
    public final int selector;

    /**
     * Only getInstance builds this form. It keeps the application context so the queue does not
     * hold an activity, and falls back to the given context when that is null.
     */
    private ActionCallback(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.owner = null;
        this.selector = -1;
    }

    /**
     * This form has no context, so request queues come from the instance built by getInstance.
     * owner is cast to the type its selector's case expects.
     */
    public ActionCallback(Object owner, int selector) {
        this.context = null;
        this.owner = owner;
        this.selector = selector;
    }

    /**
     * Synchronized so that concurrent first calls build one instance. Later calls ignore the
     * context they pass.
     */
    public static synchronized ActionCallback getInstance(Context context) {
        if (instance == null) {
            instance = new ActionCallback(context);
        }
        return instance;
    }

    public static ActionCallback getQueue(Context context) {
        return getInstance(context);
    }

    /**
     * Created on first use, then reused for every later request.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public <T> void addRequest(Request<T> request) {
        getRequestQueue().add(request);
    }

    public <T> void addToRequestQueue(Request<T> request) {
        addRequest(request);
    }

    public <T> void enqueue(Request<T> request) {
        addRequest(request);
    }

    @Override
    public void onSuccess(Object response) {
        // A selector not listed here does nothing on success.
        switch (selector) {
            case 19: // ThumbDialogClickListener: wallpaper disabled, close its screen
                ((ThumbImageActivity) owner).finish();
                break;
            case 20: // VideoActivity: unlike sent
                ((VideoActivity) owner).findViewById(R.id.p).setVisibility(View.GONE);
                ((VideoActivity) owner).findViewById(R.id.likeWallpaper).setVisibility(View.VISIBLE);
                Toast.makeText((VideoActivity) owner, ((VideoActivity) owner).getString(R.string.remove_fav), Toast.LENGTH_SHORT).show();
                break;
            case 22: // LiveWallpaperEngine: auto changer wallpapers loaded
                // Shows the first one and stores the change time that the engine's interval is
                // counted from, and the path that a re-created engine starts with.
                app.wallpaper.LiveWallpaperEngine engine = (app.wallpaper.LiveWallpaperEngine) owner;
                engine.currentPath = engine.prefs.getImageBaseUrl() + "UHD/"
                        + ((dark.black.live.wallpapers.Model.WallpaperList) response).getWallpaper().get(0).getImgPath();
                engine.changer.lastChangeTime = System.currentTimeMillis();
                // Both values are written in one apply(), so the in-memory prefs see them
                // together.
                engine.prefs.preferences.edit().putLong("Last_Auto_Change_Time", engine.changer.lastChangeTime)
                        .putString("AUTO_WALL_TEMP", engine.currentPath).apply();
                engine.loadBitmap(engine.currentPath);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message) {
        // A failed disable, unlike or auto-change request leaves its owner as it was.
    }

    @Override
    public void onRetry() {
        // Only selector 21 reacts to a retry.
        switch (selector) {
            case 21: // ViewpagerWallpaperActivity: retry loading the next page
                ((ViewpagerWallpaperActivity) owner).loadMoreWallpapers();
                break;
            default:
                break;
        }
    }
}
