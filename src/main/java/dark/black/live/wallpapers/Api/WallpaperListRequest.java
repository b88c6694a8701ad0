/*
 * Request for one page of a category or filter list, with method code 1 (POST in Volley's
 * Request.Method); its body is the common params plus filter, used_ids, category_id and device_id.
 */
package dark.black.live.wallpapers.Api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.google.android.material.datepicker.AppUtils;

import network.ApiRequest;

public final class WallpaperListRequest extends ApiRequest {
    public final String categoryId;
    public final Context context;
    public final String filter;
    public final String usedIds;

    /**
     * Takes filter, usedIds, categoryId in that order, unlike RequestHelper.requestWallpaperList;
     * the fields are used only by getParams.
     */
    public WallpaperListRequest(WallpaperListResponseListener wallpaperListResponseListener, WallpaperListErrorListener wallpaperListErrorListener, String filter, String usedIds, String categoryId, Context context) {
        super(1, "https://api.service.example/BlackWall/API/wallpaper_list.php", null, wallpaperListResponseListener, wallpaperListErrorListener);
        this.filter = filter;
        this.usedIds = usedIds;
        this.categoryId = categoryId;
        this.context = context;
    }

    public Map<String, String> getHeaders() {
        return new HashMap();
    }

    public Map<String, String> getParams() {
        HashMap params = new HashMap();
        RequestHelper.addCommonParams(params);
        // The empty-string suffix turns a null filter into the text null, while used_ids and
        // category_id are put as given, null included.
        params.put("filter", this.filter + "");
        params.put("used_ids", this.usedIds);
        params.put("category_id", this.categoryId);
        params.put("device_id", AppUtils.getDeviceId(this.context));
        return params;
    }
}
