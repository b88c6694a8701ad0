/*
 * Feeds a RecyclerView of paired wallpaper previews, with a loading-spinner row mixed in. Each
 * item row shows the current date and time, loads two thumbnails from the configured base URL, and
 * runs a slide-and-fade animation only on the page MenuFragment marks as selected. The set button
 * gets a press animation plus a click listener that is shared by every row, and the delete button
 * gets a per-row listener that sends a delete request. Rows whose model has image id "-99" are
 * placeholders and get no binding.
 */
package app.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.PrefsHelper;
import app.anim.PressAnimator;
import app.anim.PressTouchListener;
import common.IndexedClickListener;
import app.listing.MenuFragment;
import app.wallpaper.ui.DoubleWallListener;
import dark.black.live.wallpapers.Model.DoubleWallsModel;
import dark.black.live.wallpapers.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DoubleWallAdapter extends RecyclerView.Adapter {

    /**
     * View type returned for real wallpaper rows.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    /**
     * View type for the placeholder whose image id is "-99"; it is shown with ProgressViewHolder.
     */
    private static final int VIEW_TYPE_LOADING = 1;

    /**
     * One instance is shared by every row's set button; the row index is also written to the
     * button's tag during binding.
     */
    public IndexedClickListener clickListener;
    public PrefsHelper settings;
    public Context context;
    public DoubleWallListener listener;
    /**
     * Holds DoubleWallsModel entries; the "-99" placeholder lives in the same list, so it counts
     * toward getItemCount.
     */
    public List items;

    @Override
    public final int getItemViewType(int i) {
        List list = this.items;
        // A null or empty list counts as an item row; otherwise the model at i decides the type,
        // so i must be within the list.
        if (list != null && list.size() != 0 && ((DoubleWallsModel) this.items.get(i)).getImg_id().equals("-99")) {
            return VIEW_TYPE_LOADING;
        }
        return VIEW_TYPE_ITEM;
    }

    public DoubleWallAdapter(List list, FragmentActivity activity, DoubleWallListener doubleWallListener) {
        this.clickListener = new IndexedClickListener(this, 15);
        this.items = list;
        this.context = activity;
        this.listener = doubleWallListener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int itemViewType = getItemViewType(i);
        DoubleWallsModel doubleWallsModel = (DoubleWallsModel) this.items.get(i);
        // Refreshed on every bind; it supplies the base URL for the thumbnail requests below.
        this.settings = PrefsHelper.getInstance(this.context);
        // Loading rows need no data; their holder already made the spinner visible.
        if (itemViewType != VIEW_TYPE_ITEM) {
        } else {
            // container1 moves up by its own layout height while fading from 1 to 0, both over
            // 1000 ms, so the first image slides fully out.
            float dimension = this.context.getResources().getDimension(R.dimen.double_wall_hight);
            DoubleWallViewHolder doubleWallViewHolder = (DoubleWallViewHolder) viewHolder;
            ObjectAnimator duration = ObjectAnimator.ofFloat(doubleWallViewHolder.container1, View.TRANSLATION_Y, 0.0f, -dimension).setDuration(1000);
            ObjectAnimator duration2 = ObjectAnimator.ofFloat(doubleWallViewHolder.container1, View.ALPHA, 1.0f, 0.0f).setDuration(1000);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(new Animator[]{duration, duration2});
            // Pattern is abbreviated weekday, day number and abbreviated month with a trailing
            // space, in the device locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, d MMM ", Locale.getDefault());
            String text = simpleDateFormat.format(new Date());
            doubleWallViewHolder.dateText.setText(text);
            // 24-hour time, written to both the main clock and the lock-screen clock so the two
            // previews match.
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String str = simpleDateFormat2.format(new Date());
            doubleWallViewHolder.timeText.setText(str);
            doubleWallViewHolder.lockTimeText.setText(str);
            // Only the page at MenuFragment.selectedPosition plays the slide; every other row jumps
            // straight to the end state.
            if (i == MenuFragment.selectedPosition) {
                animatorSet.start();
            } else {
                animatorSet.end();
            }
            // The first image's thumbnail is requested twice: once as a centre-cropped bitmap
            // handed to BlurredBitmapTarget with this adapter, and once directly into image1. Each
            // URL is the base URL + "double_thumb/" + the file name from the model.
            com.bumptech.glide.RequestBuilder thumbRequest = com.bumptech.glide.Glide.with(this.context).asBitmap().load(settings.getBaseUrl() + "double_thumb/" + doubleWallsModel.getImg1()).centerCrop();
            thumbRequest.into(new BlurredBitmapTarget(this));
            com.bumptech.glide.Glide.with(this.context).load(settings.getBaseUrl() + "double_thumb/" + doubleWallsModel.getImg1()).listener(new ImageRequestListener(this)).into(doubleWallViewHolder.image1);
            com.bumptech.glide.Glide.with(this.context).load(settings.getBaseUrl() + "double_thumb/" + doubleWallsModel.getImg2()).listener(new PreloadImageListener(this)).into(doubleWallViewHolder.image2);
            animatorSet.addListener(new FadeInAnimatorListener(doubleWallViewHolder, i));
            StringBuilder sb = new StringBuilder();
            sb.append(i);
            // The tag holds the row position as text, for example "4" for the fifth row.
            doubleWallViewHolder.setButton.setTag(sb.toString());
            try {
                // Press-down scale effect on the set button
                ImageView imageView = ((DoubleWallViewHolder) viewHolder).setButton;
                // The press effect uses a touch listener for the animation and a click listener
                // for the action, so both are installed on the same view.
                PressAnimator pushAnim = new PressAnimator(imageView);
                if (pushAnim.viewRef.get() != null) {
                    pushAnim.viewRef.get().setOnTouchListener(new PressTouchListener(pushAnim));
                }
                // Scale 2.0 with a 50 ms push and a 125 ms release, using the same interpolator
                // both ways.
                pushAnim.mode = 1;
                pushAnim.scale = 2.0f;
                pushAnim.pushDuration = 50;
                pushAnim.releaseDuration = 125;
                pushAnim.releaseInterpolator = pushAnim.pushInterpolator = PressAnimator.DEFAULT_INTERPOLATOR;
                if (pushAnim.viewRef.get() != null) {
                    pushAnim.viewRef.get().setOnClickListener(this.clickListener);
                }
            } catch (Exception e) {
                // If the press setup throws, the button still gets the shared click listener, just
                // without the animation.
                e.printStackTrace();
                doubleWallViewHolder.setButton.setOnClickListener(clickListener);
            }

            // A new listener is built on each bind so it holds this row's model; the holder hides
            // this button when it is created.
            doubleWallViewHolder.deleteButton.setOnClickListener(new DoubleWallClickListener(this, doubleWallsModel));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        switch (i) {
            case VIEW_TYPE_ITEM:
                return new DoubleWallViewHolder(inflater.inflate(R.layout.item_double, viewGroup, false));
            case VIEW_TYPE_LOADING:
                // The spinner layout is inflated from the parent's context, while item rows use
                // the adapter's context.
                return new ProgressViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading_common, viewGroup, false));
            default:
                // An unknown view type yields no holder; getItemViewType only returns the two
                // known types.
                return null;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
