/*
 * Adapter for a language picker. Each row shows a language's name and flag. The row whose language
 * code matches selectedCode, ignoring case, gets a checked background and every other row gets a
 * plain border. FlagViewHolder receives this adapter, presumably to report choices through the
 * stored listener.
 */
package app.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.LanguageSelectListener;
import dark.black.live.wallpapers.Model.LanguageModel;
import dark.black.live.wallpapers.R;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public ArrayList languages;
    public Context context;
    public LanguageSelectListener listener;
    /**
     * Must not be null, since every bind calls equalsIgnoreCase on it; for example "EN" matches a
     * model code "en".
     */
    public String selectedCode;

    public LanguageAdapter(Context ctx, String selectedCode, ArrayList langs, LanguageSelectListener lSelectedListener) {
        context = ctx;
        languages = langs;
        listener = lSelectedListener;
        this.selectedCode = selectedCode;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FlagViewHolder flagViewHolder = (FlagViewHolder) viewHolder;
        LanguageModel languageModel = (LanguageModel) languages.get(i);
        flagViewHolder.languageName.setText(languageModel.getlName());
        flagViewHolder.flagImage.setImageDrawable(languageModel.getFlag());
        Log.e("TAG", "onBindViewHolder: selectedPosition --> " + this.selectedCode);
        // Both branches set a background because recycled rows would otherwise keep the checked
        // look from an earlier bind.
        if (this.selectedCode.equalsIgnoreCase(languageModel.getLangCode())) {
            flagViewHolder.itemView.findViewById(R.id.lang_rlt).setBackground(context.getResources().getDrawable(R.drawable.checked_fliter));
            return;
        }
        flagViewHolder.itemView.findViewById(R.id.lang_rlt).setBackground(context.getResources().getDrawable(R.drawable.lang_border));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The holder gets this adapter so a tap can reach selectedCode and the listener.
        return new FlagViewHolder(this, LayoutInflater.from(context).inflate(R.layout.language_layout, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return languages.size();
    }
}
