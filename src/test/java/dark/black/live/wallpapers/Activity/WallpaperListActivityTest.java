package dark.black.live.wallpapers.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.f_2;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.home.SmallWallpaperViewHolder;
import app.listing.WallpaperListFragment;
import dark.black.live.wallpapers.Backend;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperListActivityTest {
    @Rule
    public Backend backend = new Backend();

    private static WallpaperListFragment open(Intent intent) {
        WallpaperListActivity activity = Robolectric.buildActivity(WallpaperListActivity.class, intent).setup().get();
        WallpaperListFragment fragment = (WallpaperListFragment) activity.getSupportFragmentManager().findFragmentByTag("WallpaperListFragment");
        Backend.await(() -> !fragment.wallpapers.isEmpty() && !fragment.isLoading);
        return fragment;
    }

    @Test
    public void aCategoryListShowsTheWallpapersOfTheCategory() {
        CategoryModel category = new CategoryModel();
        category.setCategoryId("3");
        category.setName("Neon");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperListActivity.class)
                .putExtra("from", "category").putExtra("object", category);
        WallpaperListFragment fragment = open(intent);
        for (Wallpaper wallpaper : fragment.wallpapers) {
            assertEquals("3", wallpaper.getCategoryId());
        }
        assertEquals(3, fragment.wallpapers.size());
    }

    @Test
    public void aTagListShowsTheWallpapersWithTheTag() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperListActivity.class).putExtra("tags", "Space");
        WallpaperListFragment fragment = open(intent);
        for (Wallpaper wallpaper : fragment.wallpapers) {
            assertTrue(wallpaper.getTags().contains("space"));
        }
    }

    @Test
    public void downloadsListALocalFileAndDeleteIt() throws Exception {
        File file = new File(f_2.p(), "12.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperListActivity.class).putExtra("from", "download");
        WallpaperListActivity activity = Robolectric.buildActivity(WallpaperListActivity.class, intent).setup().get();
        assertEquals(1, activity.adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        ((SmallWallpaperViewHolder) list.findViewHolderForAdapterPosition(0)).image.performClick();
        // The options are view, set, share and delete.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, 3, 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
