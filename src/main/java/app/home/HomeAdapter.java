/*
 * Feeds a RecyclerView from HomeModelClass items: getItemViewType turns each item's type_data into
 * a view type, onCreateViewHolder inflates a matching holder and onBindViewHolder fills it with
 * wallpapers, categories, tags, banners or ads. The constructor builds the carousel's category
 * list from the first item plus fixed entries. Ad ids come from ControllerSingleton's logic when
 * present and are cached in PrefsHelper, which is read instead when that logic is missing. An
 * empty id hands the row to the next network's loader, and the last loader may remove the row from
 * items. The carousel holder, its adapter and the auto-scroll task persist across binds.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.PrefsHelper;
import animation.TaskRunnable;
import dark.black.live.wallpapers.Model.Banner;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Model.HomeModelClass;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import dark.black.live.wallpapers.Utility.FlowLayout;
import dark.black.live.wallpapers.Utility.RecyclerViewPager;
import listeners.ViewAllClickListener;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HomeAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Carousel entries: the first item's categories followed by the fixed entries added in the
     * constructor; carouselAdapter is built over this same list.
     */
    public ArrayList categories = new ArrayList();
    public PrefsHelper prefsHelper;
    /**
     * Single holder for the carousel row; onCreateViewHolder hands it back instead of inflating a
     * second one, and scheduleAutoScroll needs it set.
     */
    public PagerViewHolder categoryCarouselHolder;
    public List items;
    public CategoryAdapter categoryAdapter;
    /**
     * Non-null once the carousel row has been bound; until then scheduleAutoScroll returns at
     * once.
     */
    public WallpaperCategoryAdapter carouselAdapter;
    public RecyclerViewPager carouselPager;
    public long impressionTime = -1;
    public long clickTime = -1;
    /**
     * A no-argument Handler uses the Looper of the thread that builds the adapter, so auto-scroll
     * steps and the posted ad fallbacks run on that thread.
     */
    public Handler handler = new Handler();
    /**
     * The same instance is posted and removed each time, so removeCallbacks in scheduleAutoScroll
     * finds a pending run.
     */
    public TaskRunnable autoScrollTask = new TaskRunnable(this, 23);

    /**
     * Builds categories in a fixed order: the first item's categories, then pitch black (id "-1"),
     * black screen ("-3") when the logic flag is true, then pure black ("-5"). For example, four
     * first-item categories with the flag on give seven entries ending -1, -3, -5.
     */
    public HomeAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
        if (this.categories == null) {
            this.categories = new ArrayList();
        }
        ArrayList arrayList = this.categories;
        if (arrayList != null) {
            arrayList.clear();
        }
        List list2 = this.items;
        // A non-null list must hold at least one item, since get(0) is read before any size check;
        // only the first item's categories feed the carousel.
        if (list2 != null && ((HomeModelClass) list2.get(0)).getCategoryList() != null && ((HomeModelClass) this.items.get(0)).getCategoryList().size() > 0) {
            this.categories.addAll(((HomeModelClass) this.items.get(0)).getCategoryList());
        }

        CategoryModel categoryModel2 = new CategoryModel();
        categoryModel2.setCategoryId("-1");
        categoryModel2.setName("Pitch Black Wallpaper");
        String pitchBlackImg;
        // The bundled file name replaces the logic's image only when the lookup throws, for
        // instance when getDataList() returns null; a null returned without throwing is kept.
        try {
            pitchBlackImg = ControllerSingleton.getInstance().getDataList().getLogic().getPitchblack_img();
            categoryModel2.setImagePath(pitchBlackImg);
        } catch (Exception e) {
            e.printStackTrace();
            pitchBlackImg = "pitchblack3.jpg";
            categoryModel2.setImagePath(pitchBlackImg);
        }
        this.categories.add(categoryModel2);
        boolean value;

        // If reading the flag throws, the whole entry is skipped and the carousel has no
        // black-screen item.
        try {
            value = ControllerSingleton.getInstance().getDataList().getLogic().getis_black_unable();
            if (value)
            {
                CategoryModel categoryModel4 = new CategoryModel();
                categoryModel4.setCategoryId("-3");
                categoryModel4.setName("Black Screen");
                String blackScreenImg;
                try {
                    blackScreenImg = ControllerSingleton.getInstance().getDataList().getLogic().getBlackscreen_img();
                    categoryModel4.setImagePath(blackScreenImg);
                } catch (Exception e) {
                    e.printStackTrace();
                    blackScreenImg = "blackscreen.png";
                    categoryModel4.setImagePath(blackScreenImg);
                }
                this.categories.add(categoryModel4);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String pureBlackImg;

        // The path is resolved before the model is built here, with the same throw-only fallback
        // as the two entries above.
        try {
            pureBlackImg = ControllerSingleton.getInstance().getDataList().getLogic().getPureblack_img();
        } catch (Exception e) {
            e.printStackTrace();
            pureBlackImg = "pure_black.png";
        }

        CategoryModel pureBlackModel = new CategoryModel();
        pureBlackModel.setCategoryId("-5");
        pureBlackModel.setName("Pure Black Wallpaper");
        pureBlackModel.setImagePath(pureBlackImg);
        this.categories.add(pureBlackModel);
    }

    /**
     * Copies each asset of a loaded native ad into the view's asset slots. Missing body, call to
     * action, rating and advertiser are hidden with INVISIBLE, keeping their space; missing icon,
     * price and store use GONE, collapsing it.
     */
    public static void populateNativeAd(HomeAdapter homeAdapter, NativeAd unifiedNativeAd, NativeAdView unifiedNativeAdView) {
        // A failure here is only logged, so the remaining assets are still filled.
        try {
            ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        } catch (Exception e) {
            e.printStackTrace();
        }
        unifiedNativeAdView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());
        if (unifiedNativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }
        if (unifiedNativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }
        if (unifiedNativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        if (unifiedNativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is attached after every asset view is filled, so the registered view already
        // shows its content.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
    }

    /**
     * Queues one auto-scroll step 2000 ms ahead, only when the carousel adapter, its holder and
     * pager exist and the adapter has more than one item; with a single item there is nothing to
     * scroll to.
     */
    public final void scheduleAutoScroll() {
        if (this.carouselAdapter == null || this.categoryCarouselHolder == null) {
            return;
        }
        WallpaperCategoryAdapter wallpaperCategoryAdapter = this.carouselAdapter;
        if (!(wallpaperCategoryAdapter == null || this.categoryCarouselHolder.pager == null || wallpaperCategoryAdapter.getItemCount() <= 1)) {
            // Dropping any pending run first keeps at most one step queued, however often this is
            // called.
            this.handler.removeCallbacks(this.autoScrollTask);
            this.handler.postDelayed(this.autoScrollTask, 2000);
        }
    }

    /**
     * Binds by view type, and every case returns on its own; any other view type leaves the holder
     * untouched.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeModelClass item = (HomeModelClass) this.items.get(position);
        // Refreshed on each bind; the fallback loaders read this field, so they rely on some bind
        // having run first.
        prefsHelper = PrefsHelper.getInstance(context);
        switch (getItemViewType(position)) {
            case 0:
                final HomeStockWallViewHolder holderStock = (HomeStockWallViewHolder) holder;
                List<Wallpaper> list2 = item.getWallpaperList();
                // A null or empty wallpaper list hides the section's content layout, leaving the
                // row empty.
                if (list2 == null || list2.size() <= 0) {
                    holderStock.itemView.findViewById(R.id.relativelayout1).setVisibility(View.GONE);
                    return;
                }
                holderStock.itemView.findViewById(R.id.relativelayout1).setVisibility(View.VISIBLE);
                RecyclerView recyclerView = holderStock.recyclerView;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                // A fresh adapter is set on every bind; it is switched to live mode when the item
                // is not static.
                WallpaperAdapter wallpaperAdapter = !item.isStaticWall ?
                        new WallpaperAdapter(this.context, list2) :
                        new WallpaperAdapter(this.context, list2);
                if (!item.isStaticWall) {
                    wallpaperAdapter.liveMode = true;
                }
                recyclerView.setAdapter(wallpaperAdapter);
                recyclerView.setLongClickable(true);
                holderStock.otherCategoryText.setVisibility(View.GONE);
                holderStock.titleText.setText(item.getName());
                holderStock.container.setOnClickListener(new ViewAllClickListener(4, this, item));
                return;

            case 2:
                PagerViewHolder pagerViewHolder2 = (PagerViewHolder) holder;
                ArrayList arrayList3 = this.categories;
                if (arrayList3 == null || arrayList3.size() <= 0) {
                    pagerViewHolder2.itemView.findViewById(R.id.llCarousalParent).setVisibility(View.GONE);
                    return;
                }
                pagerViewHolder2.itemView.findViewById(R.id.llCarousalParent).setVisibility(View.VISIBLE);
                // Setup runs once: the layout manager, adapter, scroll listener and page listener
                // are attached only while carouselAdapter is null, so rebinding the row never adds
                // duplicate listeners.
                if (this.carouselAdapter == null) {
                    this.carouselPager = pagerViewHolder2.pager;
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
                    this.carouselPager.setLayoutManager(linearLayoutManager2);
                    linearLayoutManager2.setSmoothScrollbarEnabled(true);
                    this.carouselAdapter = new WallpaperCategoryAdapter(this.context, this.categories, 2);
                    this.carouselPager.setAdapter(this.carouselAdapter);
                    this.carouselPager.setLongClickable(true);
                    this.carouselPager.addOnScrollListener(new ScrollStateListener());
                    RecyclerViewPager recyclerViewPager = this.carouselPager;
                    PositionChangeListener positionChangeListener = new PositionChangeListener(this, pagerViewHolder2);
                    if (recyclerViewPager.pageChangedListeners == null) {
                        recyclerViewPager.pageChangedListeners = new ArrayList();
                    }
                    recyclerViewPager.pageChangedListeners.add(positionChangeListener);
                    // Called after carouselAdapter is assigned, since scheduleAutoScroll returns
                    // early while it is null.
                    scheduleAutoScroll();
                    return;
                }
                return;

            case 3:
                final AdPlaceholderViewHolder rectHolder = (AdPlaceholderViewHolder) holder;
                // A new AdView is created on every bind, so scrolling an ad row back into view
                // requests a fresh ad; the one of an earlier bind is destroyed first.
                if (rectHolder.adPlaceholder.getChildAt(0) instanceof BaseAdView) {
                    ((BaseAdView) rectHolder.adPlaceholder.getChildAt(0)).destroy();
                }
                AdView adView = new AdView(context);
                String admobRectId = null;

                // When the logic chain is present its id, empty or not, overwrites the cached one;
                // the cache is read only when the chain is missing.
                if (ControllerSingleton.getInstance() != null &&
                        ControllerSingleton.getInstance().getDataList() != null && ControllerSingleton.getInstance().getDataList().getLogic() != null) {
                    admobRectId = ControllerSingleton.getInstance().getDataList().getLogic().getAdmob_rect_banner_id();
                    prefsHelper.put("ADMOB_RECT", admobRectId);
                } else {
                    admobRectId = prefsHelper.get("ADMOB_RECT");
                }
                // A non-empty AdMob id loads a medium rectangle (300 by 250 dp) in place;
                // otherwise the row moves to the Ad Manager step.
                if (!TextUtils.isEmpty(admobRectId)) {
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdUnitId(admobRectId);
                    rectHolder.nativeLoading.setVisibility(View.VISIBLE);
                    rectHolder.rectangleLoading.setVisibility(View.VISIBLE);
                    // Clearing first leaves the new AdView as the placeholder's only child, which
                    // the destroy check above relies on at the next bind.
                    rectHolder.adPlaceholder.removeAllViews();
                    rectHolder.adPlaceholder.addView(adView);
                    adView.setAdListener(new RectBannerAdListener(this, rectHolder, adView, position));
                    // A plain AdMob request, where the Ad Manager steps use AdManagerAdRequest.
                    adView.loadAd(new AdRequest.Builder().build());
                    return;
                }
                // Posted, because the fallback may remove this row, which cannot happen during a
                // layout.
                this.handler.post(() -> loadAmRectBanner(rectHolder, position));
                return;

            case 5:
                final StockWallTitleViewHolder stockWallTitleViewHolder2 = (StockWallTitleViewHolder) holder;
                // Reads the item's own categories, not the carousel list built in the constructor.
                List<CategoryModel> list5 = item.getCategoryList();
                String name = item.getName();
                if (list5 == null || list5.size() <= 0) {
                    stockWallTitleViewHolder2.itemView.findViewById(R.id.relativelayout1).setVisibility(View.GONE);
                    return;
                }
                stockWallTitleViewHolder2.itemView.findViewById(R.id.relativelayout1).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(name)) {
                    // An empty name keeps whatever title the view already shows.
                    stockWallTitleViewHolder2.titleText.setText("" + name);
                }
                // The horizontal list, its adapter and the view-all listener are set up only on
                // the first bind; later binds just update visibility and title.
                if (this.categoryAdapter == null) {
                    RecyclerView recyclerView2 = stockWallTitleViewHolder2.recyclerView;
                    LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView2.setLayoutManager(linearLayoutManager5);
                    linearLayoutManager5.setSmoothScrollbarEnabled(true);
                    this.categoryAdapter = new CategoryAdapter(this.context, list5, 1);
                    recyclerView2.setAdapter(this.categoryAdapter);
                    recyclerView2.setLongClickable(true);
                    stockWallTitleViewHolder2.otherCategoryText.setVisibility(View.GONE);
                    stockWallTitleViewHolder2.container.setOnClickListener(new PopularTagClickListener(this, 0));
                    return;
                }
                return;

            case 6:
                TagViewHolder tagHolder = (TagViewHolder) holder;
                // Keyword string from remote config, or the last cached copy when the config or
                // its keyword is missing. Only a non-empty value is written back to prefs.
                String keywordTags = null;
                if (ControllerSingleton.getInstance() != null && ControllerSingleton.getInstance().getDataList() != null && ControllerSingleton.getInstance().getDataList().getLogic() != null
                        && ControllerSingleton.getInstance().getDataList().getLogic().getKeyword() != null) {
                    keywordTags = ControllerSingleton.getInstance().getDataList().getLogic().getKeyword();
                } else {
                    keywordTags = prefsHelper.preferences.getString("KEYWORD_TAG", "");
                }
                if (!TextUtils.isEmpty(keywordTags)) {
                    PrefsHelper.getInstance(context).preferences.edit().putString("KEYWORD_TAG", keywordTags).commit();
                }
                Log.e("WALLPAPERADAPTER", "popularTags: " + keywordTags);
                String title = item.getName();
                tagHolder.tagsTitle.setText(title);
                tagHolder.itemView.findViewById(R.id.pupularTag_Layout).setVisibility(View.VISIBLE);
                FlowLayout layout = tagHolder.itemView.findViewById(R.id.flow);

                // Keywords arrive as a single '#'-separated string
                List<String> keywords = Arrays.asList(keywordTags.split("#"));
                // The tag container is cleared before refilling, so rebinding does not stack
                // duplicate tags.
                if (layout != null) {
                    layout.removeAllViews();
                }
                // One TextView per piece of the split: "dark#amoled" gives two tags, a leading '#'
                // adds an empty first tag, trailing '#'s add none, and an empty keyword string
                // still yields one empty tag.
                for (String keyword : keywords) {
                    TextView tv = new TextView(context);
                    tv.setText(keyword.replace("#", ""));
                    // The raw keyword is kept as the view's tag alongside its text.
                    tv.setTag(keyword);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    // Padding is 14 dp left and right and 4 dp top and bottom, converted with
                    // dpToPx; at density 2.0 that is 28 px and 8 px.
                    tv.setPadding((int) dpToPx(14), (int) dpToPx(4), (int) dpToPx(14), (int) dpToPx(4));

                    tv.setBackgroundResource(R.drawable.label_bg);
                    tv.setOnClickListener(new PopularTagClickListener(this, 1));
                    tv.setTextColor(context.getResources().getColor(R.color.white));
                    tv.setTypeface(ResourcesCompat.getFont(context, R.font.abandonedblack));

                    layout.addView(tv);
                }

                Log.e("WALLPAPERADAPTER", "popularTags: " + keywords);
                return;

            case 7:
                FilterViewHolder filterViewHolder2 = (FilterViewHolder) holder;
                // Only the first banner is shown, so the item's banner list must hold at least one
                // entry.
                Banner banner2 = (Banner) item.getBannerList().get(0);
                filterViewHolder2.filterImage.setOnClickListener(new BannerClickListener(this, banner2));
                // thumbnail(0.1f) first shows a tenth-size version of the same image, and the full
                // one cross-fades in.
                com.bumptech.glide.Glide.with(this.context).load(banner2.getPath()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).thumbnail(0.1f).apply(new RequestOptions()).into(filterViewHolder2.filterImage);
                return;

            case 8:
                final AdPlaceholderViewHolder adPlaceholderViewHolder = (AdPlaceholderViewHolder) holder;
                String admobnative_id = null;
                // Same source rule as the rectangle row: the logic's id replaces the cache
                // whenever the chain is present.
                if (ControllerSingleton.getInstance() != null && ControllerSingleton.getInstance().getDataList() != null && ControllerSingleton.getInstance().getDataList().getLogic() != null) {
                    admobnative_id = ControllerSingleton.getInstance().getDataList().getLogic().getAdmob_native_template_id();
                    prefsHelper.put("ADMOB_NATIVE_RECT", admobnative_id);
                } else {
                    admobnative_id = prefsHelper.get("ADMOB_NATIVE_RECT");
                }
                // An empty AdMob native id skips straight to the Ad Manager native step, which is
                // the last one for native rows.
                if (TextUtils.isEmpty(admobnative_id)) {
                    // Posted, like the rectangle fallback: the row may be removed.
                    this.handler.post(() -> loadAmNativeAd(adPlaceholderViewHolder, position));
                    return;
                }
                // The loading and shimmer views are shown before the request; both listeners
                // receive the holder, and the failure one also gets the bind-time position.
                adPlaceholderViewHolder.nativeLoading.setVisibility(View.VISIBLE);
                adPlaceholderViewHolder.shimmerContainer.setVisibility(View.VISIBLE);
                new AdLoader.Builder(this.context, admobnative_id).forNativeAd(new HomeNativeAdListener(this, adPlaceholderViewHolder)).withAdListener(new TypedAdListener(this, adPlaceholderViewHolder, position, 1)).build().loadAd(new AdRequest.Builder().build());
                return;

            case 9:
                // Type 9 items must carry a local banner, as its path and action URL are read
                // without a null check.
                final Banner banner = item.getBanner_localAd();
                LocalBannerViewHolder categoryViewHolder2 = (LocalBannerViewHolder) holder;
                categoryViewHolder2.categoryLayout.setOnClickListener(new LocalBannerClickListener(this, banner));
                com.bumptech.glide.Glide.with(this.context).load(banner.getPath()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).thumbnail(0.1f).apply(new RequestOptions()).into(categoryViewHolder2.categoryImage);
                if (TextUtils.isEmpty(banner.getAction_url())) {
                    categoryViewHolder2.adText.setVisibility(View.GONE);
                    return;
                } else {
                    categoryViewHolder2.adText.setVisibility(View.VISIBLE);
                    return;
                }

            default:
                return;
        }
    }

    /**
     * Second rectangle step, run from a posted task: loads an Ad Manager medium rectangle when its
     * id is non-empty, else passes holder and position to the AppLovin step. A null holder ends
     * the chain with no change.
     */
    public final void loadAmRectBanner(final AdPlaceholderViewHolder adPlaceholder, final int adPosition) {
        if (adPlaceholder == null) {
            return;
        }
        String amRectId = null;
        if (ControllerSingleton.getInstance() != null && ControllerSingleton.getInstance().getDataList() != null && ControllerSingleton.getInstance().getDataList().getLogic() != null) {
            amRectId = ControllerSingleton.getInstance().getDataList().getLogic().getAm_rect_banner();
            prefsHelper.put("AM_RECT", amRectId);
        } else {
            amRectId = prefsHelper.get("AM_RECT");
        }
        if (TextUtils.isEmpty(amRectId)) {
            loadAppLovinRectBanner(adPlaceholder, adPosition);
            return;
        }
        AdManagerAdView mAdView = new AdManagerAdView(context);
        mAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        mAdView.setAdUnitId(amRectId);

        adPlaceholder.nativeLoading.setVisibility(View.VISIBLE);
        adPlaceholder.rectangleLoading.setVisibility(View.VISIBLE);

        // As in the AdMob path, the old child is cleared so only this view sits in the
        // placeholder.
        adPlaceholder.adPlaceholder.removeAllViews();
        adPlaceholder.adPlaceholder.addView(mAdView);
        mAdView.setAdListener(new TypedAdListener(this, adPlaceholder, adPosition, 0));
        mAdView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Last step of the rectangle fallback. With no AppLovin id it clears the placeholder and
     * removes the row that the holder shows now, if that row is type 3; otherwise the list is
     * left as is.
     */
    public final void loadAppLovinRectBanner(final AdPlaceholderViewHolder rectHolder, final int position) {
        if (rectHolder == null) {
            return;
        }
        String appLovin_banner = null;
        if (ControllerSingleton.getInstance() != null && ControllerSingleton.getInstance().getDataList() != null && ControllerSingleton.getInstance().getDataList().getLogic() != null) {
            appLovin_banner = ControllerSingleton.getInstance().getDataList().getLogic().getApplovin_rect_banner();
            prefsHelper.put("APPLOVIN_RECT", appLovin_banner);
        } else {
            appLovin_banner = prefsHelper.get("APPLOVIN_RECT");
        }
        if (TextUtils.isEmpty(appLovin_banner)) {
            try {
                // The placeholder is emptied even when no matching row is found below.
                rectHolder.adPlaceholder.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // No ad unit left to try: drop this rectangle ad row from the list
            try {
                // A null or empty list skips the search; any exception while removing is only
                // logged.
                if (this.items != null && this.items.size() > 0) {
                    // The holder's current adapter position, not the index captured at bind
                    // time, so rows removed since then do not make it miss.
                    for (int i = 0; i < this.items.size(); i++) {
                        if (((HomeModelClass) this.items.get(i)).type_data == HomeModelClass.TYPE_DATA_AD) {
                            if (rectHolder.getAdapterPosition() == i) {
                                // Removing at i shifts later items up by one, and
                                // notifyItemRangeChanged then rebinds from i to the end. A
                                // detached holder reports NO_POSITION (-1), which matches no
                                // index, so nothing is removed.
                                this.items.remove(i);
                                notifyItemRemoved(i);
                                notifyItemRangeChanged(i, this.items.size());

                                return;
                            }
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return;
        }
        rectHolder.nativeLoading.setVisibility(View.VISIBLE);
        rectHolder.rectangleLoading.setVisibility(View.VISIBLE);
        // An AppLovin MREC view sized 300 by 250 dp converted to pixels and centred horizontally;
        // at density 3.0 that is 900 by 750 px.
        MaxAdView adview = new MaxAdView(appLovin_banner, MaxAdFormat.MREC, context);
        // Only this listener receives the bind-time position.
        adview.setListener(new AppLovinBannerListener(this, rectHolder, position));
        int width = AppLovinSdkUtils.dpToPx(context, 300);
        int height = AppLovinSdkUtils.dpToPx(context, 250);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        adview.setLayoutParams(layoutParams2);
        adview.setBackgroundColor(Color.TRANSPARENT);
        rectHolder.adPlaceholder.removeAllViews();
        rectHolder.adPlaceholder.addView(adview);
        adview.loadAd();
    }

    /**
     * Last step of the native fallback. With no Ad Manager id it removes the row that the holder
     * shows now, if that row is type 8.
     */
    public final void loadAmNativeAd(final AdPlaceholderViewHolder adPlaceholder1, final int adPosition) {
        // The holder must be non-null here, as its fields are used without a check; the id follows
        // the same logic-or-cache rule as the other steps.
        String amNativeId = null;
        if (ControllerSingleton.getInstance() != null && ControllerSingleton.getInstance().getDataList() != null && ControllerSingleton.getInstance().getDataList().getLogic() != null) {
            amNativeId = ControllerSingleton.getInstance().getDataList().getLogic().getAm_native_template_id();
            prefsHelper.put("AM_NATIVE_RECT", amNativeId);
        } else {
            amNativeId = prefsHelper.get("AM_NATIVE_RECT");
        }
        if (TextUtils.isEmpty(amNativeId)) {
            try {
                adPlaceholder1.adPlaceholder.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // No ad unit left to try: drop this native ad row from the list
            try {
                if (this.items != null && this.items.size() > 0) {
                    // Same matching as the rectangle case: the row goes only if it has the native
                    // ad type and is the holder's current adapter position, and everything after
                    // it is rebound.
                    for (int i = 0; i < this.items.size(); i++) {
                        if (((HomeModelClass) this.items.get(i)).type_data == HomeModelClass.TYPE_NATIVE_AD) {
                            if (adPlaceholder1.getAdapterPosition() == i) {
                                this.items.remove(i);
                                notifyItemRemoved(i);
                                notifyItemRangeChanged(i, this.items.size());
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return;
        }
        adPlaceholder1.nativeLoading.setVisibility(View.VISIBLE);
        adPlaceholder1.shimmerContainer.setVisibility(View.VISIBLE);
        // The Ad Manager request goes through a different native listener and a failure listener
        // that gets no position.
        new AdLoader.Builder(context, amNativeId).forNativeAd(new CarouselNativeAdListener(this, adPlaceholder1)).withAdListener(new HomeAdFailureListener(this, adPlaceholder1)).build().loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Inflates per view type. Rows inflated with the parent get its layout parameter type without
     * being attached, and most then get MATCH_PARENT width and WRAP_CONTENT height; type 9 keeps
     * the parameters from inflation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {

            case 0:
                View stockww = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_list_item_carousal, parent, false);
                HomeStockWallViewHolder holder = new HomeStockWallViewHolder(this, stockww);
                stockww.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return holder;

            case 2:
                PagerViewHolder viewHolder0;
                // Every later call returns the one carousel holder, so this type always yields the
                // same view.
                if (this.categoryCarouselHolder != null) {
                    return this.categoryCarouselHolder;
                }
                // Inflated without a parent, so the root's layout attributes are dropped and the
                // params are set by hand below.
                View vItem0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category_carousal, null);

                this.categoryCarouselHolder = new PagerViewHolder(this, vItem0);
                vItem0.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder0 = this.categoryCarouselHolder;
                return viewHolder0;

            case 3:
                // Types 3 and 8 share this layout and holder class; the bind code decides which ad
                // fills it.
                return new AdPlaceholderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_native_ad, parent, false));

            case 5:
                View stockww2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_list_item_carousal, parent, false);
                StockWallTitleViewHolder stockWallTitleViewHolder2 = new StockWallTitleViewHolder(stockww2);
                stockww2.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return stockWallTitleViewHolder2;

            case 6:
                View stockww3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_tag, parent, false);
                TagViewHolder tagViewHolder = new TagViewHolder(stockww3);
                stockww3.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return tagViewHolder;

            case 7:
                View filter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_banner, parent, false);
                FilterViewHolder filterViewHolder = new FilterViewHolder(filter);
                filter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return filterViewHolder;

            case 8:
                return new AdPlaceholderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_native_ad, parent, false));

            case 9:
                View stockww9 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_advertise_home, parent, false);
                return new LocalBannerViewHolder(stockww9);

            default:
                return null;
        }
    }

    /**
     * Converts dp to pixels with the display density: 14 dp at density 2.0 gives 28.0, which
     * callers truncate with an int cast.
     */
    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * items must be non-null here; the count is its current size, so rows removed by the fallback
     * loaders shrink it at once.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Supported type_data values map to the same view type; anything else, such as 1 or 4, gives
     * -1, which has no case in onCreateViewHolder or onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        switch (((HomeModelClass) this.items.get(position)).type_data) {
            case 0:
                return 0;

            case 2:
                return 2;

            case 3:
                return 3;

            case 5:
                return 5;

            case 6:
                return 6;

            case 7:
                return 7;

            case 8:
                return 8;

            case 9:
                return 9;

            default:
                return -1;
        }
    }
}
