/*
 * Turns the home screen reply into a HomeNewModel plus an ordered map from section name to typed
 * list, then reports to the ApiCallback. The raw reply is saved first, the JsonMapper fills the
 * model, and org.json walks HomeData to find each section. Any exception, including one thrown by
 * onSuccess itself, ends in onError with its message.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import dark.black.live.wallpapers.Model.Banner;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Model.HomeNewModel;
import dark.black.live.wallpapers.Model.Wallpaper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.PrefsHelper;
import json.JsonMapper;
import network.ApiCallback;
import json.JsonParser;

public final class HomeScreenListener implements Response.Listener<String> {
    public final ApiCallback listener;
    public final PrefsHelper settings;

    public HomeScreenListener(PrefsHelper prefsHelper, ApiCallback apiCallback) {
        this.settings = prefsHelper;
        this.listener = apiCallback;
    }

    public void onResponse(String response) {
        // Stored before any parsing, so even a reply that later fails to parse is kept under
        // home_screen_new.
        this.settings.putString("home_screen_new", response);
        try {
            HomeNewModel homeModel = new HomeNewModel();
            JsonMapper gsonParser = JsonParser.getMapper();

            homeModel = (HomeNewModel) gsonParser.parseObject(HomeNewModel.class, response);

            // LinkedHashMap keeps the sections in the order the loops below meet them.
            HashMap<String, List<Object>> hashMap = new LinkedHashMap();

            JSONObject obj = new JSONObject(response);
            JSONArray jsonArray = obj.getJSONArray("HomeData");
            // Each HomeData element is an object whose keys are section names; for example
            // {"HomeData":[{"top":[{"type_id":1}]},{"cats":[{"is_feature":0}]}]} gives top a list
            // of Banner and cats a list of CategoryModel.
            for (int k = 0; k < jsonArray.length(); k++) {
                JSONObject finalObject = jsonArray.getJSONObject(k);
                Iterator<String> sectionKeys = finalObject.keys();
                while (sectionKeys.hasNext()) {
                    String currentKey = sectionKeys.next();
                    // getString returns the section array as JSON text; that text is parsed again
                    // for the type check and handed to the mapper for the typed list.
                    String stringObject = finalObject.getString(currentKey);
                    JSONArray sectionItems = new JSONArray(stringObject);

                    // The element type is guessed from the first item only: type_id means Banner,
                    // is_feature means CategoryModel, anything else means Wallpaper. An empty
                    // section array throws here and the reply goes to onError.
                    if (sectionItems.getJSONObject(0).has("type_id")) {
                        hashMap.put(currentKey,(List) gsonParser.parseType(stringObject, new TypeToken<List<Banner>>() {
                        }.getType()));
                    } else if (sectionItems.getJSONObject(0).has("is_feature")) {
                        hashMap.put(currentKey,(List) gsonParser.parseType(stringObject, new TypeToken<List<CategoryModel>>() {
                        }.getType()));
                    } else {
                        hashMap.put(currentKey,(List) gsonParser.parseType(stringObject, new TypeToken<List<Wallpaper>>() {
                        }.getType()));
                    }
                }
            }
            homeModel.setListHashMap(hashMap);
            // onSuccess is inside the try, so if it throws, onError is also called for the same
            // reply.
            listener.onSuccess(homeModel);
        } catch (Exception e3) {
            e3.printStackTrace();
            listener.onError(e3.getMessage());
        }
    }
}
