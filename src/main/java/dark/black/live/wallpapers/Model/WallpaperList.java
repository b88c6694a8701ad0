/*
 * Gson target for a response whose Wallpaper key holds a list of Wallpaper items, plus a message
 * and a boxed Integer status.
 */
package dark.black.live.wallpapers.Model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import interfaces.NoProguard;

public class WallpaperList implements NoProguard, Serializable {
    @SerializedName("Wallpaper")
    private List<Wallpaper> wallpaper = null;

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private Integer status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<Wallpaper> getWallpaper() {
        return wallpaper;
    }

    public void setWallpaper(List<Wallpaper> wallpaper) {
        this.wallpaper = wallpaper;
    }
}
