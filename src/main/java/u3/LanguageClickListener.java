package u3;

import android.view.View;

import app.home.FlagViewHolder;
import app.home.LanguageAdapter;
import dark.black.live.wallpapers.Model.LanguageModel;

/**
 * Row click chosen by its selector: 5 picks a language in the language list (holder, adapter).
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final int selector;
    public final Object holder;
    public final Object owner;

    /**
     * holder and owner are cast by selector; 5 needs a FlagViewHolder and a LanguageAdapter, or
     * the cast throws.
     */
    public LanguageClickListener(int selector, Object holder, Object owner) {
        this.selector = selector;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 5:
                LanguageAdapter adapter = (LanguageAdapter) owner;
                int position = ((FlagViewHolder) holder).getAdapterPosition();
                // -1 is RecyclerView's no position, e.g. the row went before the click ran; the
                // click is then ignored.
                if (position == -1) {
                    return;
                }
                // The picked row is highlighted and reported; applying it is left to Apply.
                adapter.selectedCode = ((LanguageModel) adapter.languages.get(position)).getLangCode();
                // Redraws every row so the previous highlight clears as well.
                adapter.notifyDataSetChanged();
                adapter.listener.onLanguageSelected(position);
                break;
            // Other selectors ignore the click.
            default:
                break;
        }
    }
}
