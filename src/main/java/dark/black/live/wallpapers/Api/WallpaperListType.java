/*
 * Gson TypeToken subclass that captures the generic type List of Wallpaper for parsing.
 */
package dark.black.live.wallpapers.Api;

import com.google.gson.reflect.TypeToken;

import dark.black.live.wallpapers.Model.Wallpaper;

import java.util.List;

class WallpaperListType extends TypeToken<List<Wallpaper>> {
    public WallpaperListType() {
    }
}
