package dark.black.live.wallpapers.Api;

import com.google.gson.reflect.TypeToken;

import dark.black.live.wallpapers.Model.CategoryModel;

import java.util.List;

/**
 * Gson type token for a List of CategoryModel.
 */
class ApiRequest$37$2 extends TypeToken<List<CategoryModel>> {
    public ApiRequest$37$2() {
    }
}
