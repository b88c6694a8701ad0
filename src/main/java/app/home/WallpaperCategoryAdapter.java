/*
 * Feeds a RecyclerView of category rows mixed with ad slots, link rows and a stock-wallpaper
 * carousel, all held in one list. getItemViewType reads each CategoryModel's flags to pick a view
 * type, onCreateViewHolder inflates the matching holder, and onBindViewHolder either loads
 * category images with Glide or starts an ad load. Rectangle banners step from AdMob to Ad Manager
 * to AppLovin whenever the current unit id is empty. The banner views stay in fields, and a bind
 * starts a load only while all three are null. The listener classes receive this adapter and the
 * holder, so they share its fields.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import ads.PrefsHelper;
import common.IndexedClickListener;
import app.listeners.MaxBannerAdListener;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mixed rows of CategoryModel: categories, ad slots, link rows and the stock row. The
     * constructor replaces this list with the caller's own, so removing the ad row in
     * loadAppLovinBanner changes the caller's list too.
     */
    public List categories = new ArrayList();
    public Context context;
    public LayoutInflater inflater;
    public long impressionTime = -1;
    public long clickTime = -1;
    /**
     * Once any banner field is non-null, later binds of a native-ad row start no new load; each
     * loader also builds its own view only while its own field is null.
     */
    public AdView admobBannerView;
    public AdManagerAdView adManagerBannerView;
    public MaxAdView applovinBannerView;
    /**
     * The last ad holders made. The stock holder is cached and handed back from
     * onCreateViewHolder, so that slot reuses one view for as long as the adapter lives.
     */
    public RectBannerViewHolder nativeTemplateAdHolder;
    public RectBannerViewHolder homeNativeAdHolder;
    /**
     * Once true, binds of template rows return before building another AdLoader; this file sets it
     * but never clears it.
     */
    public boolean nativeTemplateLoading;
    /**
     * Chooses the plain-row view type and the bind branch: 1 loads from Category/new_img/, and 2
     * loads from Category/new/ or Category/Banner/.
     */
    public int layoutType;
    /**
     * The single stock carousel holder that onCreateViewHolder hands back for every type 4
     * request.
     */
    public StockWallViewHolder stockViewHolder;
    /**
     * Built on the first bind with a non-empty stock list; later binds reuse it and only toggle
     * the carousel's visibility.
     */
    public CategoryAdapter stockCategoryAdapter;
    /**
     * Assigned only in onBindViewHolder, so loadAppLovinBanner, which reads and writes it, relies
     * on a bind having run first.
     */
    public PrefsHelper appPrefs;

    public WallpaperCategoryAdapter(Context context, List list, int type) {
        this.context = context;
        this.layoutType = type;
        this.inflater = LayoutInflater.from(context);

        this.categories = list;
    }


    /**
     * Checks run in a fixed order and the first match wins: native ad gives 3, native template 5,
     * a non-empty link 6, id "-4" gives 4, and otherwise the layoutType number is used. A row with
     * no ad flags, an empty link and id "12", with layoutType 2, gets type 2.
     */
    @Override
    public int getItemViewType(int n2) {
        if (this.categories != null && ((CategoryModel) this.categories.get(n2)).isNativeAd()) {
            return 3;
        }

        if (this.categories != null && ((CategoryModel) this.categories.get(n2)).isNativeTemplateAd()) {
            return 5;
        }

        if (this.categories.get(n2) != null && !TextUtils.isEmpty(((CategoryModel) this.categories.get(n2)).getLink())) {
            return 6;
        }

        // A row without an id is a plain row, which the bind loads from "Category/Banner/".
        if (this.categories != null && "-4".equalsIgnoreCase(((CategoryModel) this.categories.get(n2)).getCategoryId())) return 4;

        // layoutType 0 through 3 is returned unchanged; any other value gives -1.
        if (this.layoutType != 0) {
            if (this.layoutType != 1) {
                if (this.layoutType != 2) {
                    if (this.layoutType != 3) {
                        return -1;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Branches on the same row flags but tests the link before the native template flag; each
     * branch's holder cast depends on onCreateViewHolder having built the matching type for that
     * row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n2) {
        CategoryModel categoryModel = (CategoryModel) this.categories.get(n2);
        appPrefs = PrefsHelper.getInstance(context);
        // Binding stops for a null context or for an Activity that is destroyed or finishing,
        // since Glide.with throws for a destroyed Activity and ad views would be built on a dead
        // one.
        boolean isEnable = context != null && (!(context instanceof Activity) || !((Activity) context).isDestroyed() && !((Activity) context).isFinishing());

        if (!isEnable) return;

        if (this.categories != null && ((CategoryModel) this.categories.get(n2)).isNativeAd()) {
            RectBannerViewHolder nativeAdViewHolder = (RectBannerViewHolder) viewHolder;
            // Only the first bind that finds all three banner fields null starts a load; a later
            // bind of this row leaves the placeholder as it is.
            if (admobBannerView == null && adManagerBannerView == null && applovinBannerView == null) {
                String admob_rect_banner_id = ControllerSingleton.getInstance().getDataList().getLogic().getAdmob_rect_banner_id();
                // An empty AdMob rect id hands off to loadAdManagerBanner, which in turn falls on
                // to AppLovin when its own id is empty.
                if (TextUtils.isEmpty(admob_rect_banner_id)) {
                    loadAdManagerBanner(nativeAdViewHolder);
                } else {
                    admobBannerView = new AdView(this.context);
                    admobBannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    admobBannerView.setAdUnitId(admob_rect_banner_id);
                    nativeAdViewHolder.shimmerContainer.setVisibility(View.VISIBLE);
                    nativeAdViewHolder.rectangleLoading.setVisibility(View.VISIBLE);
                    // Clearing first leaves the new banner as the placeholder's only child.
                    nativeAdViewHolder.adPlaceholder.removeAllViews();
                    nativeAdViewHolder.adPlaceholder.addView(admobBannerView);

                    // The same listener class serves the Ad Manager banner, with 1 in place of 0.
                    admobBannerView.setAdListener(new BannerAdListener(this, nativeAdViewHolder, 0));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    admobBannerView.loadAd(adRequest);
                }
            }
        } else if (this.categories.get(n2) != null && !TextUtils.isEmpty(((CategoryModel) this.categories.get(n2)).getLink())) {
            CategoryModel advertise = (CategoryModel) this.categories.get(n2);
            CategoryLinkViewHolder adviewholder = (CategoryLinkViewHolder) viewHolder;
            // Each bind sets a new listener holding this row's model, so a recycled holder acts
            // for the row it currently shows.
            adviewholder.container.setOnClickListener(new CategoryLinkClickListener(this, advertise));
            if (!TextUtils.isEmpty(advertise.getImagePath())) {
                Glide.with(this.context)
                        .load(advertise.getImagePath())
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .apply(new com.bumptech.glide.request.RequestOptions())
                        .into(adviewholder.image);
            }

            // In this branch getLink() was just found non-empty, so the title ends up VISIBLE.
            if (TextUtils.isEmpty(advertise.getLink())) {
                adviewholder.title.setVisibility(View.GONE);
            } else {
                adviewholder.title.setVisibility(View.VISIBLE);
            }

        } else if (this.categories != null && ((CategoryModel) this.categories.get(n2)).isNativeTemplateAd()) {
            RectBannerViewHolder nativeAdViewHolder = (RectBannerViewHolder) viewHolder;
            // A second template row bound while the flag is set gets no load of its own.
            if (nativeTemplateLoading) return;

            nativeTemplateLoading = true;

            String template_id = ControllerSingleton.getInstance().getDataList().getLogic().getAdmob_native_template_id();
            boolean isAdmobTemplate;
            // An empty AdMob template id falls back to the Ad Manager template id, and the request
            // type below follows it: AdRequest for AdMob, AdManagerAdRequest otherwise.
            if (TextUtils.isEmpty(template_id)) {
                isAdmobTemplate = false;
                template_id = ControllerSingleton.getInstance().getDataList().getLogic().getAm_native_template_id();
            } else {
                isAdmobTemplate = true;
            }

            nativeAdViewHolder.shimmerContainer.setVisibility(View.VISIBLE);
            nativeAdViewHolder.nativeLoading.setVisibility(View.VISIBLE);

            // The loaded native ad goes to NativeAdLoadedListener together with this holder;
            // AdFailedListener gets only the adapter.
            final AdLoader adLoader = new AdLoader.Builder(context, template_id)
                    .forNativeAd(new NativeAdLoadedListener(this, nativeAdViewHolder))
                    .withAdListener(new AdFailedListener(this))
                    .build();

            if (isAdmobTemplate) {
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                adLoader.loadAd(new AdManagerAdRequest.Builder().build());
            }
        } else if (categoryModel != null && "-4".equalsIgnoreCase(categoryModel.getCategoryId())) {
            // The local shadows the field of the same name; for type 4, onCreateViewHolder hands
            // back that field's holder.
            StockWallViewHolder stockViewHolder = (StockWallViewHolder) viewHolder;
            List<CategoryModel> stockcategoryList = ControllerSingleton.getInstance().getStockcategoryList();


            // A null or empty stock list hides relativelayout1 on every bind until the list has
            // items.
            if (stockcategoryList != null && stockcategoryList.size() > 0) {
                stockViewHolder.itemView.findViewById(R.id.relativelayout1).setVisibility(View.VISIBLE);

                if (stockCategoryAdapter == null) {
                    RecyclerView recyclerView = stockViewHolder.recyclerView;
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    linearLayoutManager.setSmoothScrollbarEnabled(true);
                    // Built only once, so the inner horizontal list keeps the stock list passed on
                    // this first bind.
                    stockCategoryAdapter = new CategoryAdapter(this.context, stockcategoryList, 1);
                    recyclerView.setAdapter(stockCategoryAdapter);
                    recyclerView.setLongClickable(true);
                    stockViewHolder.container.setOnClickListener(new IndexedClickListener(this, 14));
                }
            } else
                stockViewHolder.itemView.findViewById(R.id.relativelayout1).setVisibility(View.GONE);
        } else if (layoutType != 1) {
            if (layoutType == 2) {
                String imgUrl;
                // With base B and image path a.jpg, id "12" gives B + "Category/new/a.jpg", and a
                // null id gives B + "Category/Banner/a.jpg".
                if (categoryModel.getCategoryId() != null) {
                    imgUrl = appPrefs.getBaseUrl() + "Category/new/" + categoryModel.getImagePath();
                } else {
                    imgUrl = appPrefs.getBaseUrl() + "Category/Banner/" + categoryModel.getImagePath();
                }

                // thumbnail(0.1f) shows a tenth-size load first, and DiskCacheStrategy.ALL caches
                // both the source and the resized image.
                Glide.with(this.context)
                        .load(imgUrl)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .thumbnail(0.1f)
                        .apply(new com.bumptech.glide.request.RequestOptions())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(((CategoryViewHolder) viewHolder).image);

                ((CategoryViewHolder) viewHolder).image.setOnClickListener(new CategoryRouteClickListener(this, categoryModel));
            }
        } else {
            // layoutType 1 loads from Category/new_img/ and centre-crops the image to the view's
            // bounds; the click listener receives the row model.
            Glide.with(this.context)
                    .load(appPrefs.getBaseUrl() + "Category/new_img/" + categoryModel.getImagePath())
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .thumbnail(0.1f)
                    .apply(new com.bumptech.glide.request.RequestOptions())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(((CategoryViewHolder) viewHolder).image);

            ((CategoryViewHolder) viewHolder).image.setOnClickListener(new CategoryListClickListener(this, categoryModel));
        }
    }

    /**
     * Last step of the rect banner chain, after AdMob and Ad Manager. With no AppLovin id it
     * removes the first native-ad row instead of loading anything.
     */
    public final void loadAppLovinBanner(RectBannerViewHolder nativeAdViewHolder) {
        if (nativeAdViewHolder == null || applovinBannerView != null) return;

        String applovinRectBanner = "";
        // The id from the remote config is stored under APPLOVIN_RECT; when any link of that chain
        // is null, the stored id is read back.
        if (ControllerSingleton.getInstance() != null &&
                ControllerSingleton.getInstance().getDataList() != null &&
                ControllerSingleton.getInstance().getDataList().getLogic() != null) {
            applovinRectBanner = ControllerSingleton.getInstance().getDataList().getLogic().getApplovin_rect_banner();
            appPrefs.putString("APPLOVIN_RECT", applovinRectBanner);
        } else {
            applovinRectBanner = appPrefs.getString("APPLOVIN_RECT");
        }

        if (TextUtils.isEmpty(applovinRectBanner)) {
            try {
                nativeAdViewHolder.adPlaceholder.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            nativeAdViewHolder.shimmerContainer.setVisibility(View.GONE);
            try {
                if (categories == null || !(categories.size() > 0)) {
                    return;
                }
                // Only the first native-ad row is removed. With rows [category, ad, category],
                // index 1 is removed, then notifyItemRemoved(1) and notifyItemRangeChanged(1, 2)
                // rebind the shifted tail.
                for (int i = 0; i < categories.size(); i++) {
                    if (((CategoryModel) categories.get(i)).isNativeAd()) {
                        categories.remove(i);
                        notifyItemRemoved(i);
                        notifyItemRangeChanged(i, categories.size());
                        return;
                    }
                }
                return;
            }catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        nativeAdViewHolder.shimmerContainer.setVisibility(View.VISIBLE);
        nativeAdViewHolder.rectangleLoading.setVisibility(View.VISIBLE);

        applovinBannerView = new MaxAdView(applovinRectBanner, MaxAdFormat.MREC, this.context);
        applovinBannerView.setListener(new MaxBannerAdListener(1, this, nativeAdViewHolder));

        // MREC width and height are 300 and 250 respectively
        int width = AppLovinSdkUtils.dpToPx(this.context, 300);
        int height = AppLovinSdkUtils.dpToPx(this.context, 250);

        // At density 2.0 the MREC is 600 by 500 pixels, centred horizontally in the placeholder
        // frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER_HORIZONTAL; // center horizontally
        applovinBannerView.setLayoutParams(params);

        applovinBannerView.setBackgroundColor(Color.TRANSPARENT);

        // Clearing first makes the MREC the placeholder's only child.
        nativeAdViewHolder.adPlaceholder.removeAllViews();
        nativeAdViewHolder.adPlaceholder.addView(applovinBannerView);

        applovinBannerView.loadAd();
    }

    /**
     * Second step of the chain: it runs only with a holder and no Ad Manager view yet, and hands
     * off to loadAppLovinBanner when the Ad Manager rect id is empty.
     */
    public final void loadAdManagerBanner(RectBannerViewHolder nativeAdViewHolder) {
        if (nativeAdViewHolder != null && adManagerBannerView == null) {
            String am_rect_banner = ControllerSingleton.getInstance().getDataList().getLogic().getAm_rect_banner();
            if (TextUtils.isEmpty(am_rect_banner)) {
                loadAppLovinBanner(nativeAdViewHolder);
                return;
            }

            adManagerBannerView = new AdManagerAdView(context);
            adManagerBannerView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adManagerBannerView.setAdUnitId(am_rect_banner);
            nativeAdViewHolder.shimmerContainer.setVisibility(View.VISIBLE);
            nativeAdViewHolder.rectangleLoading.setVisibility(View.VISIBLE);
            nativeAdViewHolder.adPlaceholder.removeAllViews();
            nativeAdViewHolder.adPlaceholder.addView(adManagerBannerView);

            adManagerBannerView.setAdListener(new BannerAdListener(this, nativeAdViewHolder, 1));
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            adManagerBannerView.loadAd(adRequest);
        }
    }


    /**
     * Type 4 returns one cached holder; types 3 and 5 a new one each time. A view type this
     * switch does not list returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new CategoryViewHolder(inflater.inflate(R.layout.item_category, parent, false));
                break;
            case 2:
                holder = new CategoryViewHolder(inflater.inflate(R.layout.item_carousal, parent, false));
                break;
            case 3:
                // Ad holders are new on each call: RecyclerView may ask for one while another is
                // attached.
                holder = new RectBannerViewHolder(this.inflater.inflate(R.layout.home_native_ad, parent, false));
                // Overwritten by each new type 3 holder, so it refers only to the latest one.
                homeNativeAdHolder = (RectBannerViewHolder) holder;
                break;
            case 4:
                if (stockViewHolder == null) {
                    // Inflating with a null parent drops the XML root's layout_ attributes, so the
                    // carousel gets default layout params when it is attached.
                    holder = new StockWallViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_list_item_carousal, null));
                    stockViewHolder = (StockWallViewHolder) holder;
                    break;
                }
                holder = stockViewHolder;
                break;
            case 5:
                holder = new RectBannerViewHolder(inflater.inflate(R.layout.home_native_ad, parent, false));
                nativeTemplateAdHolder = (RectBannerViewHolder) holder;
                break;
            case 6:
                holder = new CategoryLinkViewHolder(inflater.inflate(R.layout.list_item_advertise, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

}
