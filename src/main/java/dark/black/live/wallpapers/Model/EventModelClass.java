/*
 * Serializable carrier that groups a wallpaper list with a fragment type and a position. It has no
 * Gson annotations, so its values come from setters or direct field access.
 */
package dark.black.live.wallpapers.Model;

import java.io.Serializable;
import java.util.List;

import interfaces.NoProguard;

public class EventModelClass implements NoProguard, Serializable {

    /**
     * Null until setWallpaper is called.
     */
    private List<Wallpaper> wallpaper = null;
    /**
     * fragmentType and position are public and also have setters, so either path can change them.
     * Both read 0 until set.
     */
    public int fragmentType;
    public int position;

    public int getFragmentType() {
        return fragmentType;
    }

    public int getPosition() {
        return position;
    }

    public List<Wallpaper> getWallpaper() {
        return wallpaper;
    }

    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setWallpaper(List<Wallpaper> wallpaper) {
        this.wallpaper = wallpaper;
    }
}
