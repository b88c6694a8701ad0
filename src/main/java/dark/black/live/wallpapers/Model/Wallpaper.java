/*
 * Carries one wallpaper between Gson parsing, list adapters and Serializable extras. The same type
 * also describes a downloaded file, where only the id and path are set, and an ad row in a list.
 */
package dark.black.live.wallpapers.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import interfaces.NoProguard;

/**
 * One wallpaper of a list response; ad rows put into lists are local only (native, nativeAd).
 */
public class Wallpaper implements NoProguard, Serializable {
    @SerializedName("img_id")
    private String imgId;
    @SerializedName("img_path")
    private String imgPath;
    /**
     * vid_path is null whenever the JSON has no such key, and it is never set for rows built from
     * downloaded files.
     */
    @SerializedName("vid_path")
    private String vidPath;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("author")
    private String author;
    @SerializedName("source_link")
    private String sourceLink;
    @SerializedName("license")
    private String license;
    @SerializedName("tags")
    private String tags;
    /**
     * Both ad fields are transient, so Gson never fills them and Java serialization drops them;
     * nativeAd is typed Object, so it accepts any ad type.
     */
    private transient boolean nativeRow;
    private transient Object nativeAd;

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getVidPath() {
        return vidPath;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getAuthor() {
        return author;
    }

    public String getSourceLink() {
        return sourceLink;
    }

    public String getLicense() {
        return license;
    }

    public String getTags() {
        return tags;
    }

    public boolean isNative() {
        return nativeRow;
    }

    public void setNative(boolean nativeRow) {
        this.nativeRow = nativeRow;
    }

    public Object getNativeAd() {
        return nativeAd;
    }
}
