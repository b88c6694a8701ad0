/*
 * Checks that the stock-wallpaper screen lists the categories held by ControllerSingleton, and
 * that tapping a category's image opens the wallpaper list for that category.
 */
package dark.black.live.wallpapers.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.CategoryViewHolder;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

@RunWith(RobolectricTestRunner.class)
public class StockWallpaperActivityTest {

    @Test
    public void listsTheStockCategoriesAndOpensTheListOfOne() {
        List<CategoryModel> stock = new ArrayList<>();
        for (String id : new String[]{"20", "21"}) {
            CategoryModel category = new CategoryModel();
            category.setCategoryId(id);
            category.setName("Stock " + id);
            stock.add(category);
        }
        // The screen reads its categories from the singleton, so the list is filled before the
        // activity is set up.
        ControllerSingleton.getInstance().setStockcategoryList(stock);
        StockWallpaperActivity activity = Robolectric.setupActivity(StockWallpaperActivity.class);
        // Idling lets the RecyclerView lay out, so both rows exist as children when they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.stockRecView);
        assertEquals(2, list.getChildCount());

        ((CategoryViewHolder) list.findViewHolderForAdapterPosition(1)).image.performClick();
        // Tapping the second row's image launches the list screen with from=category and the
        // tapped CategoryModel, whose id is 21.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("category", next.getStringExtra("from"));
        assertEquals("21", ((CategoryModel) next.getSerializableExtra("object")).getCategoryId());
        // The list is cleared again because the singleton is shared with later tests.
        ControllerSingleton.getInstance().setStockcategoryList(null);
    }
}
