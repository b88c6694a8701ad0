/*
 * Holds one category parsed from JSON by Gson, and can be passed between screens as a Serializable
 * extra, as WallpaperListActivity does with "object".
 */
package dark.black.live.wallpapers.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import interfaces.NoProguard;

/**
 * One category tile; a non-empty link makes it an external-link row. Ad rows are local only.
 */
public class CategoryModel implements NoProguard, Serializable {
    /**
     * Ids are kept as text, exactly as the category_id key delivers them.
     */
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("name")
    private String name;
    @SerializedName("image_path")
    private String imagePath;
    @SerializedName("link")
    private String link;
    @SerializedName("is_feature")
    private String isFeature;
    /**
     * transient keeps both ad markers out of Gson parsing and out of Java serialization, so they
     * are false after either one.
     */
    private transient boolean nativeAd;
    private transient boolean nativeTemplateAd;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * link has no setter; it is only filled from JSON, and a missing key leaves it null.
     */
    public String getLink() {
        return link;
    }

    public boolean isNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(boolean nativeAd) {
        this.nativeAd = nativeAd;
    }

    public boolean isNativeTemplateAd() {
        return nativeTemplateAd;
    }
}
