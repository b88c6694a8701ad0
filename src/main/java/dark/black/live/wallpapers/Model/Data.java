/*
 * Gson target for the login response's data object; it is Serializable together with its category
 * lists.
 */
package dark.black.live.wallpapers.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import interfaces.NoProguard;

/**
 * The "data" part of the silent login: user, country, categories and liked ids joined by "_".
 */
public class Data implements NoProguard, Serializable {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("country_code")
    private String countryCode;
    /**
     * The two lists come from separate keys, category and category_stock; each is null when its
     * key is absent.
     */
    @SerializedName("category")
    private List<CategoryModel> category;
    @SerializedName("category_stock")
    private List<CategoryModel> category_stock;
    /**
     * Liked ids arrive as one string, so "12_40_7" split on "_" gives three ids. The setters
     * replace the whole string, not a single id.
     */
    @SerializedName("like_wall_id")
    private String likeWallId;
    @SerializedName("like_live_id")
    private String likeLiveId;

    public String getUserId() {
        return userId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public List<CategoryModel> getCategory() {
        return category;
    }

    public List<CategoryModel> getCategory_stock() {
        return category_stock;
    }

    public String getLikeWallId() {
        return likeWallId;
    }

    public void setLikeWallId(String likeWallId) {
        this.likeWallId = likeWallId;
    }

    public String getLikeLiveId() {
        return likeLiveId;
    }

    public void setLikeLiveId(String likeLiveId) {
        this.likeLiveId = likeLiveId;
    }
}
