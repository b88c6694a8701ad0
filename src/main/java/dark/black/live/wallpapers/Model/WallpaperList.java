package dark.black.live.wallpapers.Model;

import java.io.Serializable;
import java.util.List;

import interfaces.NoProguard;

/**
 * Response wrapper whose list arrives under the key "Wallpaper"; status is an Integer, so it is
 * null when absent.
 */
public class WallpaperList implements NoProguard, Serializable {
    @o6.b_2("Wallpaper")
    private List<Wallpaper> wallpaper = null;

    @o6.b_2("msg")
    private String msg;

    @o6.b_2("status")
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
