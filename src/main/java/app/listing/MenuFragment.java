/*
 * Shows pairs of wallpapers one page at a time in a horizontal snapping list and loads more pairs
 * as the user swipes past the end. loadWallpapers queues a DoubleWallpaperRequest carrying the ids
 * already shown; its listeners are given this fragment, and onSuccess and onError both clear
 * isLoading, while an empty batch sets isLastPage and stops further requests. The wallpapers list
 * is shared with DoubleWallAdapter, so appending to it and notifying is how new pages appear.
 * setWallpaper downloads both images of a pair with Glide on a worker thread, sets them, then
 * posts back to the main thread.
 */
package app.listing;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.internal.util.WallpaperSetter;

import java.util.ArrayList;
import java.util.List;

import ads.PrefsHelper;
import animation.TaskRunnable;
import app.home.DoubleWallAdapter;
import app.wallpaper.ui.DoubleWallListener;
import app.wallpaper.ui.SnapScrollListener;
import callbacks.ImageCallback;
import dark.black.live.wallpapers.Api.DoubleWallpaperErrorListener;
import dark.black.live.wallpapers.Api.DoubleWallpaperRequest;
import dark.black.live.wallpapers.Api.DoubleWallpaperResponseListener;
import dark.black.live.wallpapers.Model.DoubleWallsClass;
import dark.black.live.wallpapers.Model.DoubleWallsModel;
import dark.black.live.wallpapers.R;
import network.ActionCallback;
import network.ApiCallback;

/**
 * The double-wallpaper tab: swipeable pairs of a lock screen and a home screen wallpaper; the set
 * button puts the first image on the lock screen and the second on the home screen.
 */
public class MenuFragment extends Fragment implements ApiCallback, DoubleWallListener {
    /** The page snapped to; only it plays the slide animation. */
    public static int selectedPosition;
    /**
     * Set in onAttach and cleared in onDetach; null means detached, and loadWallpapers and
     * setWallpaper then return early.
     */
    public Context context;
    public View progressView;
    public RecyclerView recyclerView;
    public DoubleWallAdapter adapter;
    /**
     * Kept across view recreation, so onViewCreated only asks the server when it is still empty.
     */
    public List<DoubleWallsModel> wallpapers = new ArrayList<>();
    /** 0: the first image on the lock screen and the second on the home screen. */
    public int setAsMode;
    /**
     * True while a request is in flight, so repeated scroll events cannot queue duplicates;
     * nothing shown here resets isLastPage once it is set.
     */
    public boolean isLoading;
    public boolean isLastPage;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressView = view.findViewById(R.id.rlProgress);
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Snaps to one full page per swipe.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new SnapScrollListener(snapHelper, new ImageCallback(this, 24)));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // The last page is in view: ask for the next pairs.
                if (dx > 0 && !list.canScrollHorizontally(1)) {
                    loadWallpapers();
                }
            }
        });
        adapter = new DoubleWallAdapter(wallpapers, getActivity(), this);
        recyclerView.setAdapter(adapter);
        if (wallpapers.isEmpty()) {
            loadWallpapers();
        }
    }

    /** Asks for the pairs not shown yet. */
    public void loadWallpapers() {
        if (isLoading || isLastPage || context == null) {
            return;
        }
        isLoading = true;
        StringBuilder usedIds = new StringBuilder();
        // Example: shown ids 7 and 9 give '7','9'; the first request sends an empty string.
        for (DoubleWallsModel model : wallpapers) {
            usedIds.append(usedIds.length() == 0 ? "" : ",").append("'").append(model.getImg_id()).append("'");
        }
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        ActionCallback.getInstance(context).addRequest(new DoubleWallpaperRequest(context, new DoubleWallpaperErrorListener(prefs, this),
                new DoubleWallpaperResponseListener(prefs, this), usedIds.toString()));
    }

    @Override
    public void onSuccess(Object response) {
        isLoading = false;
        List<DoubleWallsModel> next = response == null ? null : ((DoubleWallsClass) response).getDoubleList();
        if (next == null || next.isEmpty()) {
            isLastPage = true;
            return;
        }
        wallpapers.addAll(next);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String message) {
        // Only clears the flag, so the next forward scroll at the end retries.
        isLoading = false;
    }

    /** Sets the pair at position on the lock and home screens, off the main thread. */
    public void setWallpaper(int position) {
        if (context == null) {
            return;
        }
        // Position must be a valid index into wallpapers.
        DoubleWallsModel model = wallpapers.get(position);
        String folder = PrefsHelper.getInstance(context).getBaseUrl() + "double_thumb/";
        // The worker thread uses the application context, since the context field becomes null on
        // detach.
        Context appContext = context.getApplicationContext();
        progressView.setVisibility(View.VISIBLE);
        new Thread(() -> {
            try {
                // submit().get() blocks until the bitmap is ready, which is why this runs off the
                // main thread; both images are fetched before either is set, so a failed download
                // changes neither screen.
                Bitmap lock = Glide.with(appContext).asBitmap().load(folder + model.getImg1()).submit().get();
                Bitmap home = Glide.with(appContext).asBitmap().load(folder + model.getImg2()).submit().get();
                WallpaperManager manager = WallpaperManager.getInstance(appContext);
                WallpaperSetter.setLockScreen(manager, lock);
                WallpaperSetter.setHomeScreen(manager, home);
                // Here this is the fragment, since a lambda does not get its own this.
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(new ListingHolder(this), 26));
            } catch (Exception e) {
                e.printStackTrace();
                // Views may only be touched on the main thread, so hiding the progress is posted
                // there.
                new Handler(Looper.getMainLooper()).post(() -> progressView.setVisibility(View.GONE));
            }
        }).start();
    }
}
