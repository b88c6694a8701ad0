/*
 * Row holder that looks up its image and title views once, at construction.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.R;

public final class TitledImageHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public TextView title;

    public TitledImageHolder(View view) {
        super(view);
        // The image id resolves through AppLovin's R class, the title id through the app's.
        this.image = (ImageView) view.findViewById(R.id.imageView);
        this.title = (TextView) view.findViewById(dark.black.live.wallpapers.R.id.txt_title);
    }
}
