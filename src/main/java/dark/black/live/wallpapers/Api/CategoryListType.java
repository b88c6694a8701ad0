/*
 * Gson TypeToken subclass that captures the generic type List of CategoryModel for parsing.
 */
package dark.black.live.wallpapers.Api;

import com.google.gson.reflect.TypeToken;

import dark.black.live.wallpapers.Model.CategoryModel;

import java.util.List;

class CategoryListType extends TypeToken<List<CategoryModel>> {
    public CategoryListType() {
    }
}
