/*
 * Feeds a RecyclerView a list of wallpapers mixed with marker rows that become ads or a loading
 * spinner. getItemViewType maps each item to a view type, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder loads images through Glide or starts banner and native ad loads. Ad
 * objects and loading flags live in fields shared across binds, so each banner or native template
 * is requested once per adapter until release() destroys the ads and clears them. Ad unit ids come
 * from ControllerSingleton when its logic data is present and are cached in PrefsHelper for runs
 * where it is not.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.PrefsHelper;

import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import java.util.List;

public class WallpaperListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, which loadAmRectBanner may shrink by removing the banner marker; item ids
     * "-5", "-13" and "-99" mark the banner, native template and loading rows.
     */
    public List<Wallpaper> wallpapers;
    public Context context;
    /**
     * Live mode loads plain tiles from the "Live/img/" folder and shows their play icon.
     */
    public boolean liveMode;
    /**
     * Not set by the constructor; onBindViewHolder fetches it on every bind and release() nulls
     * it.
     */
    public PrefsHelper config;
    /**
     * Only one of the two rect banners is requested per adapter: the type 6 bind starts a request
     * only while both fields are null.
     */
    public AdView admobRectBanner;
    public AdManagerAdView amRectBanner;
    /**
     * Adapter-wide native ad shown by every type 13 row; while it is null those rows show a
     * loading shimmer.
     */
    public NativeAd nativeAd;
    public ListBannerViewHolder rectBannerHolder;
    public LoadingAdViewHolder nativeTemplateHolder;
    /**
     * Set on the first type 11 bind so later binds don't start another native template load; only
     * release() resets it.
     */
    public boolean templateLoading;
    /**
     * Static, so every instance shares it; this class only ever resets it, in release().
     */
    public static boolean adsLoaded;
    public String type;
    /**
     * -1 means no time has been recorded yet.
     */
    public long impressionTime = -1;
    public long clickTime = -1;
    /**
     * A value of 5 makes ordinary rows use the titled layout, view type 3, instead of the plain
     * tile.
     */
    public int layoutMode;

    /**
     * A type of "download" makes plain still tiles load getImgPath() directly rather than under
     * the base URL.
     */
    public WallpaperListAdapter(List<Wallpaper> wallpapers, Context context, boolean liveMode, String type, int layoutMode) {
        this.wallpapers = wallpapers;
        this.context = context;
        this.liveMode = liveMode;
        this.type=type;
        this.layoutMode = layoutMode;
    }


    /**
     * Loads an Ad Manager medium-rectangle banner into the holder's placeholder, or removes the
     * banner row when no unit id is known. It does nothing for a null holder or once a banner
     * exists, so it runs at most once per adapter until release().
     */
    public void loadAmRectBanner(ListBannerViewHolder holder) {
        if (holder == null || amRectBanner != null) return;

        String amRectBannerId;
        // The remote id is written to the "AM_RECT" pref so that a later run without remote config
        // can fall back to it.
        if (ControllerSingleton.getInstance()!=null&&ControllerSingleton.getInstance().getDataList()!=null&&ControllerSingleton.getInstance().getDataList().getLogic()!=null){
            amRectBannerId= ControllerSingleton.getInstance().getDataList().getLogic().getAm_rect_banner();
            config.putString("AM_RECT", amRectBannerId);
        }else {
            amRectBannerId = config.getString("AM_RECT");
        }


        if (TextUtils.isEmpty(amRectBannerId)){
            // No ad unit available: drop the rect banner placeholder item from the list
            try {
                // The placeholder is emptied and the shimmer hidden so the row shows nothing
                // before it is removed.
                holder.placeholder.removeAllViews();
            }catch (Exception e){
                e.printStackTrace();
            }
            holder.shimmerContainer.setVisibility(View.GONE);
            try {

                // Only the first "-5" item is removed. With 10 items and the marker at index 4,
                // the list drops to 9, notifyItemRemoved(4) runs, and positions from 4 onward are
                // notified as changed so later rows re-bind with fresh positions for their click
                // listeners.
                if(wallpapers!=null && wallpapers.size()>0){
                    for (int i=0;i<wallpapers.size();i++){
                        if (wallpapers.get(i).getImgId().equalsIgnoreCase("-5")){
                            wallpapers.remove(i);
                            notifyItemRemoved(i);
                            notifyItemRangeChanged(i,wallpapers.size());
                            break;
                        }
                    }
                }
                amRectBanner.destroy();
            }catch (Exception e){
                e.printStackTrace();
            }
            return;
        }

        // The banner goes into the placeholder before loading, with the shimmer shown until
        // ListBannerAdListener, built here with 1, handles the result.
        amRectBanner=new AdManagerAdView(context);
        amRectBanner.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        amRectBanner.setAdUnitId(amRectBannerId);

        holder.shimmerContainer.setVisibility(View.VISIBLE);
        holder.placeholder.removeAllViews();
        holder.placeholder.addView(amRectBanner);

        amRectBanner.setAdListener(new ListBannerAdListener(this,holder,1));

        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        amRectBanner.loadAd(adRequest);

    }

    /**
     * Notifies a change for each item flagged native, so type 13 rows re-bind and pick up the
     * current nativeAd field; a null list is skipped.
     */
    public void refreshNativeItems() {
        if(wallpapers!=null){
            for (int i=0;i<wallpapers.size();i++){
                Wallpaper wallpaper = wallpapers.get(i);
                if(wallpaper.isNative()){
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Copies each asset of nativeAd into the matching view of adView, then hands the ad to adView.
     * The asset views must already be registered on adView, as the type 13 bind does before
     * calling this.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        // Only the headline is wrapped in try/catch; a failure there is printed and the other
        // assets are still filled in.
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }catch (Exception e){
            e.printStackTrace();
        }

        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            // A missing body, call to action, star rating or advertiser turns INVISIBLE and keeps
            // its space; a missing icon, price or store turns GONE.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Destroys whichever banners and native ad exist, each in its own try so one failure doesn't
     * stop the rest. It then nulls the context, config and ad fields and resets both loading
     * flags.
     */
    public void release(){
        adsLoaded = false;

        try {
            if (amRectBanner != null){
                amRectBanner.destroy();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (admobRectBanner != null){
                admobRectBanner.destroy();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (nativeAd != null){
                nativeAd.destroy();
            }
            // nativeAd is nulled even when destroy() fails, so type 13 rows bound afterwards show
            // the loading state.
            nativeAd = null;

        }catch (Exception e){
            e.printStackTrace();
        }

        context=null;
        config=null;
        admobRectBanner=null;
        amRectBanner=null;
        templateLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // Special image ids mark ad and loading rows
        if (wallpapers.get(position).isNative()){
            // The checks run in this order, so an item flagged native is type 13 whatever its id,
            // and layoutMode only matters for items matching none of the markers. For example, id
            // "-5" gives 6 and a plain item with layoutMode 5 gives 3.
            return 13;
        }else if (wallpapers.get(position).getNativeAd()!=null){
            return 4;
        }else if (wallpapers.get(position).getImgId().equalsIgnoreCase("-99")){
            return 1;
        }else if (wallpapers.get(position).getImgId().equalsIgnoreCase("-5")){
            return 6;
        }else if (wallpapers.get(position).getImgId().equalsIgnoreCase("-13")){
            return 11;
        }else if (layoutMode==5){
            return 3;
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        Wallpaper wallpaper = this.wallpapers.get(position);

        // Fetched on every bind because the constructor never sets config and release() nulls it.
        config=PrefsHelper.getInstance(context);

        switch (getItemViewType(position)) {
            case 0: {
                // Plain tiles: downloaded still items load getImgPath() as given, other still
                // items prepend the base URL and "Small/", and live items use "Live/img/" and show
                // the play icon. Every plain tile then gets a WallpaperClickListener with its item
                // and position.
                if (!liveMode) {
                    if (type.equals("download")) {
                        com.bumptech.glide.Glide.with(this.context)
                                .load(wallpaper.getImgPath())
                                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                .thumbnail(0.1f)
                                .apply(new com.bumptech.glide.request.RequestOptions())
                                .centerCrop()
                                .into(((SmallWallpaperViewHolder) viewHolder).image);
                    } else {
                        com.bumptech.glide.Glide.with(this.context)
                                .load(config.getBaseUrl() + "Small/" + wallpaper.getImgPath())
                                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                .thumbnail(0.1f)
                                .apply(new com.bumptech.glide.request.RequestOptions())
                                .centerCrop()
                                .into(((SmallWallpaperViewHolder) viewHolder).image);
                    }
                } else {
                    ((SmallWallpaperViewHolder) viewHolder).playIcon.setVisibility(View.VISIBLE);

                    com.bumptech.glide.Glide.with(this.context)
                            .load(config.getBaseUrl() + "Live/img/" + wallpaper.getImgPath())
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                            .thumbnail(0.1f)
                            .apply(new com.bumptech.glide.request.RequestOptions())
                            .centerCrop()
                            .into(((SmallWallpaperViewHolder) viewHolder).image);
                }

                ((SmallWallpaperViewHolder) viewHolder).image.setOnClickListener(new WallpaperClickListener(this, wallpaper,position));
                break;
            }
            case 6: {
                ListBannerViewHolder holder = (ListBannerViewHolder) viewHolder;

                // Only the first type 6 bind requests a banner; later binds, including re-binds of
                // a recycled holder, leave it as it is. The AdView is assigned before the id
                // check, so even when the Ad Manager path is taken this block does not run again
                // until release().
                if (admobRectBanner==null&&amRectBanner==null){
                    admobRectBanner=new AdView(context);
                    String admobRectBannerId;

                    // Same id lookup as loadAmRectBanner, cached under "ADMOB_RECT"; an empty
                    // AdMob id falls back to the Ad Manager banner.
                    if (ControllerSingleton.getInstance()!=null&&ControllerSingleton.getInstance().getDataList()!=null&&ControllerSingleton.getInstance().getDataList().getLogic()!=null){
                        admobRectBannerId= ControllerSingleton.getInstance().getDataList().getLogic().getAdmob_rect_banner_id();
                        config.putString("ADMOB_RECT", admobRectBannerId);
                    }else {
                        admobRectBannerId = config.getString("ADMOB_RECT");
                    }

                    if (TextUtils.isEmpty(admobRectBannerId)){
                        loadAmRectBanner(holder);
                    }else {
                        admobRectBanner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        admobRectBanner.setAdUnitId(admobRectBannerId);

                        holder.shimmerContainer.setVisibility(View.VISIBLE);
                        holder.rectangleLoading.setVisibility(View.VISIBLE);

                        holder.placeholder.removeAllViews();
                        holder.placeholder.addView(admobRectBanner);

                        // The listener is built with 0 here and 1 on the Ad Manager path.
                        admobRectBanner.setAdListener(new ListBannerAdListener(this,holder,0));

                        AdRequest adRequest = new AdRequest.Builder().build();
                        admobRectBanner.loadAd(adRequest);
                    }
                }

                break;
            }
            case 11: {
                LoadingAdViewHolder holder = (LoadingAdViewHolder) viewHolder;
                // Only the first type 11 bind loads a template; while templateLoading is true,
                // others return at once.
                if (templateLoading)return;
                templateLoading = true;
                boolean admob=true;
                // As on the banner path, the cached ids stand in when the remote config is not
                // loaded.
                boolean loaded = ControllerSingleton.getInstance()!=null&&ControllerSingleton.getInstance().getDataList()!=null&&ControllerSingleton.getInstance().getDataList().getLogic()!=null;
                String nativeTemplateId = loaded ? ControllerSingleton.getInstance().getDataList().getLogic().getAdmob_native_template_id() : config.getString("ADMOB_NATIVE_RECT");
                // An empty AdMob id switches to the Ad Manager id, read the same way from remote
                // config or the "AM_NATIVE_RECT" pref, and to the Ad Manager request type.
                if (TextUtils.isEmpty(nativeTemplateId)){
                    nativeTemplateId = loaded ? ControllerSingleton.getInstance().getDataList().getLogic().getAm_native_template_id() : config.getString("AM_NATIVE_RECT");
                    admob=false;
                }

                holder.shimmerContainer.setVisibility(View.VISIBLE);
                holder.nativeLoadingLayout.setVisibility(View.VISIBLE);

                // NativeAdDisplayListener receives the loaded ad and AdItemRemovalListener the ad
                // events, both bound to this adapter and holder.
                final AdLoader.Builder builder = new AdLoader.Builder(context, nativeTemplateId)
                        .forNativeAd(new NativeAdDisplayListener(this,holder)).withAdListener(new AdItemRemovalListener(this,holder));

                AdLoader adLoader;
                // The builder is the same either way; only the request class differs between AdMob
                // and Ad Manager.
                if (admob) {
                    adLoader = builder.build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                }else {
                    adLoader = builder.build();
                    adLoader.loadAd(new AdManagerAdRequest.Builder().build());
                }

                break;
            }
            case 4: {
                NativeAdContentViewHolder holder = (NativeAdContentViewHolder) viewHolder;
                // Type 4 rows carry their own ad object on the item, unlike type 13 rows, which
                // use the adapter's nativeAd field.
                NativeAd nativeAd = (NativeAd) wallpaper.getNativeAd();
                NativeAdView adView = holder.nativeAdView;

                populateNativeAd(nativeAd,adView);

                break;
            }
            case 13: {
                NativeAdLoadingViewHolder holder = (NativeAdLoadingViewHolder) viewHolder;
                NativeAd nativeAd = this.nativeAd;
                if (nativeAd != null){
                    // A fresh ad layout is inflated on each bind, its asset views are registered
                    // on the NativeAdView, and it is filled and shown in place of the shimmer.
                    View adLayout = LayoutInflater.from(context).inflate(R.layout.ad_unified_updated, null);
                    holder.placeholder.removeAllViews();
                    holder.placeholder.addView(adLayout);

                    NativeAdView adView = adLayout.findViewById(R.id.ad_view);

                    adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                    populateNativeAd(nativeAd, adView);

                    holder.shimmerContainer.setVisibility(View.GONE);
                    holder.placeholder.setVisibility(View.VISIBLE);
                }else {
                    // Until nativeAd is set the row shows its loading indicator and shimmer and
                    // hides the placeholder; refreshNativeItems re-binds it later.
                    holder.nativeLoading.setVisibility(View.VISIBLE);
                    holder.shimmerContainer.setVisibility(View.VISIBLE);
                    holder.placeholder.setVisibility(View.GONE);
                }


                break;

            }
            case 3: {
                // Titled rows show the item's tags as the title and always load from "Small/",
                // whatever liveMode is.
                TitledImageHolder holder = (TitledImageHolder) viewHolder;
                holder.title.setText(wallpaper.getTags());
                com.bumptech.glide.Glide.with(this.context)
                        .load(config.getBaseUrl() + "Small/" + wallpaper.getImgPath())
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .thumbnail(0.1f)
                        .apply(new com.bumptech.glide.request.RequestOptions())
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(holder.image);

                holder.image.setOnClickListener(new TitledWallpaperClickListener(this,wallpaper,position));

                break;
            }
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each view type from getItemViewType gets its own layout and holder; types 11 and 13
        // share the home_native_ad layout but use different holder classes.
        switch (viewType){
            case 0:{
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false);
                SmallWallpaperViewHolder smallItem = new SmallWallpaperViewHolder(itemView);
                return smallItem;
            }

            case 11:{
                // Types 11 and 6 make a new holder on each call, since RecyclerView may need one
                // while another is attached; the field keeps the last one.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_native_ad, parent, false);
                LoadingAdViewHolder holder = new LoadingAdViewHolder(context,itemView);
                nativeTemplateHolder = holder;
                return nativeTemplateHolder;
            }
            case 4:{
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified_updated, parent, false);
                NativeAdContentViewHolder nativeAd = new NativeAdContentViewHolder(itemView);
                return nativeAd;
            }
            case 13:{
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_native_ad, parent, false);
                NativeAdLoadingViewHolder nativeAd = new NativeAdLoadingViewHolder(context,itemView);
                return nativeAd;
            }

            case 1:{
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
                LoadingViewHolder loading = new LoadingViewHolder(itemView);
                return loading;
            }

            case 6:{
                // Inflated with no parent, so the layout root's own layout attributes are not
                // turned into layout params.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_native_ad, null);
                ListBannerViewHolder holder = new ListBannerViewHolder(context,itemView);
                rectBannerHolder = holder;
                return rectBannerHolder;
            }
            case 3:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pitch_list_item, parent, false);
                TitledImageHolder titledImage = new TitledImageHolder(itemView);
                return titledImage;
            default:
                return null;

        }
    }

    @Override
    public int getItemCount() {
        // Marker rows count too, since ads and the loading row are items in the same list.
        return this.wallpapers.size();
    }
}
