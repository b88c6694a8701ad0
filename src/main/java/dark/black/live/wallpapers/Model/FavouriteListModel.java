/*
 * Gson result of the favourites call, keeping static and live likes in two separate lists.
 */
package dark.black.live.wallpapers.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import interfaces.NoProguard;

/**
 * Favourites response: the liked static wallpapers and the liked live wallpapers.
 */
public class FavouriteListModel implements NoProguard, Serializable {
    @SerializedName("Wallpaper")
    private List<Wallpaper> wallpaper;
    @SerializedName("LiveWallpaper")
    private List<Wallpaper> liveWallpaper;
    @SerializedName("msg")
    private String msg;
    /**
     * status is an Integer, so it is null when the key is absent, and unboxing it into an int
     * would then throw NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    public List<Wallpaper> getWallpaper() {
        return wallpaper;
    }

    public List<Wallpaper> getLiveWallpaper() {
        return liveWallpaper;
    }

    public Integer getStatus() {
        return status;
    }
}
