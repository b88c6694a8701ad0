/*
 * Holds one row of a LanguageAdapter list: it finds the flag image and language name views and
 * makes the whole row clickable through a LanguageClickListener built with the value 5, this
 * holder and the adapter.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.R;

import u3.LanguageClickListener;

public class FlagViewHolder extends RecyclerView.ViewHolder {

    public final LanguageAdapter adapter;
    public TextView languageName;
    public ImageView flagImage;

    public FlagViewHolder(LanguageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        this.flagImage = view.findViewById(R.id.flag_img);
        this.languageName = view.findViewById(R.id.language);
        view.setOnClickListener(new LanguageClickListener(5, this, adapter));
    }
}
