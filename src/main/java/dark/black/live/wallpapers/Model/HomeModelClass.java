/*
 * In-memory row descriptor for a home list. An integer type code sits beside a title, a filter and
 * a static flag, plus wallpaper, banner and category lists and a single local-ad banner, each set
 * on its own.
 */
package dark.black.live.wallpapers.Model;

import java.util.ArrayList;
import java.util.List;

public class HomeModelClass {
    /**
     * The codes are not consecutive (1 and 4 are unused), so any code that compares type_data with
     * them must use these exact values.
     */
    public static final int TYPE_DATA = 0;
    public static final int TYPE_DATA_COROUSAL = 2;
    public static final int TYPE_DATA_AD = 3;
    public static final int TYPE_BANNER = 7;
    public static final int TYPE_NATIVE_AD = 8;
    public static final int ADVERTISE_TYPE = 9;
    public static final int TYPE_TAG = 6;
    public static final int OTHER_CATEGORY_DATA = 5;


    /**
     * Set only by the constructor or by direct assignment; nothing here checks it against the
     * constants above.
     */
    public int type_data;

    public String name, filter;
    public boolean isStaticWall;
    private List<Wallpaper> wallpaperList = new ArrayList<>();
    /**
     * The banner and category lists start empty, so their getters return a non-null list until a
     * setter stores null.
     */
    private List<Banner> bannerList = new ArrayList<>();
    private List<CategoryModel> categoryList = new ArrayList<>();
    /**
     * Not initialized, so getBanner_localAd returns null until setBanner_localAd is called.
     */
    private Banner banner_localAd;

    /**
     * The given list is stored as is, replacing the empty default, so passing null leaves
     * getWallpaperList returning null.
     */
    public HomeModelClass(int type_data, String name, List<Wallpaper> list, String filter, boolean isStaticWall) {
        this.type_data = type_data;
        this.name = name;
        this.isStaticWall = isStaticWall;
        this.wallpaperList = list;
        this.filter = filter;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public Banner getBanner_localAd() {
        return banner_localAd;
    }

    public List<CategoryModel> getCategoryList() {
        return categoryList;
    }

    public String getFilter() {
        return filter;
    }

    public String getName() {
        return name;
    }

    public List<Wallpaper> getWallpaperList() {
        return wallpaperList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBanner_localAd(Banner banner_localAd) {
        this.banner_localAd = banner_localAd;
    }

    public void setCategoryList(List<CategoryModel> categoryList) {
        this.categoryList = categoryList;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWallpaperList(List<Wallpaper> wallpaperList) {
        this.wallpaperList = wallpaperList;
    }
}
