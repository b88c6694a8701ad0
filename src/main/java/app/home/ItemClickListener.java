/*
 * Turns a click on a wallpaper or picture row into navigation, choosing the action by the kind
 * given at construction. Kind 0 expects a WallpaperAdapter and opens VideoActivity in live mode or
 * ThumbImageActivity otherwise, passing the Wallpaper as the "object" extra. Any other kind
 * expects a PictureAdapter and forwards the position and that adapter's picture list to its
 * listener. Activities start through startActivitySafely, which logs a trace line first.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.safedk.android.utils.Logger;

import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.Activity.VideoActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.Wallpaper;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;

    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int position;

    /**
     * The int arguments are the row position and then the kind; the adapter is later cast to the
     * type that kind needs, so a mismatch throws ClassCastException on click.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, Object obj, int i, int i2) {
        this.kind = i2;
        this.adapter = adapter;
        this.item = obj;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (((WallpaperAdapter) this.adapter).liveMode) {
                    Context context = ((WallpaperAdapter) this.adapter).context;
                    Intent intent = new Intent(((WallpaperAdapter) this.adapter).context, VideoActivity.class);
                    intent.putExtra("object", (Wallpaper) this.item);
                    startActivitySafely(context, intent);
                    return;
                }
                // Ads are switched off on the application instance before the still-image screen
                // opens; the live path leaves the flag as it is.
                BlackWallpaperApplication.instance.adsEnabled = false;
                Context context2 = ((WallpaperAdapter) this.adapter).context;
                Intent intent2 = new Intent(((WallpaperAdapter) this.adapter).context, ThumbImageActivity.class);
                intent2.putExtra("object", (Wallpaper) this.item);
                // The position travels as a string, so row 7 becomes "7".
                intent2.putExtra("position", position + "");
                startActivitySafely(context2, intent2);
                return;
            default:
                Log.e("adapter", "onclick : ");
                PictureAdapter pictureAdapter = (PictureAdapter) this.adapter;
                pictureAdapter.listener.onItemClick(position, pictureAdapter.pictures);
                return;
        }
    }

    /**
     * A null intent is ignored; otherwise the activity starts from the given context, which must
     * be non-null.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
        {
            return;
        }

        context.startActivity(intent);
    }
}
