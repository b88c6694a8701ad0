/*
 * Adapter for saved search keywords, showing each keyword's text. Its fields are shared with
 * KeywordViewHolder, which records the tapped position and reads the listener, and with
 * DialogClickListener, which uses the database helper and list to delete a keyword.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.DbHelper;
import dark.black.live.wallpapers.Model.KeywordModal;
import dark.black.live.wallpapers.R;

import java.util.ArrayList;

public final class KeywordAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Opened here so that the delete dialog can remove keywords from the history table through
     * this adapter.
     */
    public DbHelper dbHelper;
    public KeywordListener listener;
    /**
     * Holds KeywordModal entries; DialogClickListener removes from it directly and then notifies
     * this adapter.
     */
    public ArrayList keywords;
    /**
     * Stays -1 until a row is tapped; KeywordViewHolder overwrites it on creation and on every
     * click.
     */
    public int selectedPosition = -1;

    public KeywordAdapter(Context ctx, ArrayList arrayList, KeywordListener keywordListener) {
        context = ctx;
        keywords = arrayList;
        listener = keywordListener;
        dbHelper = new DbHelper(ctx);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        KeywordViewHolder keywordViewHolder = (KeywordViewHolder) viewHolder;
        KeywordModal keywordModal = (KeywordModal) keywords.get(i);
        keywordViewHolder.keywordText.setText(keywordModal.getKeyword());
    }

    @Override
    public final int getItemCount() {
        return keywords.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The holder gets this adapter so its clicks can reach the list, the listener and the
        // dialog context.
        return new KeywordViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_search_keyword, viewGroup, false));
    }
}
