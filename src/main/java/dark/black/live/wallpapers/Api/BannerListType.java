/*
 * Gson TypeToken subclass that captures the generic type List of Banner for parsing.
 */
package dark.black.live.wallpapers.Api;

import com.google.gson.reflect.TypeToken;

import dark.black.live.wallpapers.Model.Banner;

import java.util.List;

class BannerListType extends TypeToken<List<Banner>> {
    public BannerListType() {
    }
}
