/*
 * Binds a list of CategoryModel entries to RecyclerView rows in one of two layouts, chosen by
 * layoutType at construction. Both layouts inflate the same stock_wall_item view and differ only
 * in size and margins. Binding sets the name, builds an image URL from the stored base URL, loads
 * it with Glide and attaches an IndexedClickListener that carries the category. Layout 0 gives
 * full-width rows that read from the Category/Stock folder; layout 1 gives fixed-width cards that
 * read from Category/small.
 */
package app.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ads.PrefsHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.R;
import common.IndexedClickListener;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * 0 selects full-width rows and 1 selects fixed-width cards. Any other value makes
     * onCreateViewHolder return null.
     */
    public int layoutType;
    public List<CategoryModel> items;
    public PrefsHelper prefs;

    public CategoryAdapter(Context context, List<CategoryModel> items, int layoutType) {
        this.context = context;
        this.items = items;
        this.layoutType = layoutType;
        // Preferences helper, read at bind time for the image base URL.
        this.prefs = PrefsHelper.getInstance(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewGroup.MarginLayoutParams params;
        // viewType is ignored because the layout depends only on layoutType, so all rows in one
        // adapter look alike.
        switch (this.layoutType) {
            // Full width with wrap-content height and vertical padding
            // between rows.
            case 0:
                view = LayoutInflater.from(this.context).inflate(R.layout.stock_wall_item, parent, false);
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, (int) this.context.getResources().getDimension(R.dimen.double_content_padding), 0, (int) this.context.getResources().getDimension(R.dimen.double_content_padding));
                view.setLayoutParams(params);
                return new CategoryViewHolder(this, view);
            // Width comes from the stockwallwidth dimension, with equal left and right margins and
            // no vertical margin.
            case 1:
                view = LayoutInflater.from(this.context).inflate(R.layout.stock_wall_item, parent, false);
                params = new RelativeLayout.LayoutParams((int) this.context.getResources().getDimension(R.dimen.stockwallwidth), ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins((int) this.context.getResources().getDimension(R.dimen.marginleft_category), 0, (int) this.context.getResources().getDimension(R.dimen.marginleft_category), 0);
                view.setLayoutParams(params);
                return new CategoryViewHolder(this, view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String url;
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        CategoryModel categoryModel = this.items.get(position);
        viewHolder.text.setText(categoryModel.getName());
        // The image folder follows the layout. For base "B" and image path "a.jpg", layout 0 loads
        // "BCategory/Stock/a.jpg" and layout 1 loads "BCategory/small/a.jpg". No separator is
        // added, so any slash must come from the base URL.
        if (this.layoutType == 0) {
            String baseUrl = prefs.getBaseUrl();
            url = baseUrl + "Category/Stock/" + categoryModel.getImagePath();
        } else {
            String baseUrl = prefs.getBaseUrl();
            url = baseUrl + "Category/small/" + categoryModel.getImagePath();
        }
        Log.d("ImageUrl", "onBindViewHolder: " + url);
        // A tenth-size thumbnail loads first and cross-fades to the full image. Both source and
        // resized data are cached on disk, and the result is center-cropped into the card.
        com.bumptech.glide.Glide.with(this.context).load(url).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).thumbnail(0.1f).apply(new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(viewHolder.image);
        // The listener gets tag 6, this adapter and the bound model, so the click handler receives
        // the category itself rather than a position.
        viewHolder.image.setOnClickListener(new IndexedClickListener(6, this, categoryModel));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data is set.
        if (this.items == null || this.items.size() <= 0) {
            return 0;
        }
        return this.items.size();
    }
}
