/*
 * Opens the wallpaper-list screen with different intent extras against the Backend server and
 * checks what its WallpaperListFragment holds. The cases are a category's wallpapers, a tag's
 * wallpapers, native-ad rows when ads are allowed, and downloaded files that can be deleted. Most
 * tests go through open, which waits for the fragment's first page. The downloads test builds the
 * activity itself, because its list comes from the picture folder and it reads the activity's own
 * adapter.
 */
package dark.black.live.wallpapers.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.datepicker.AppUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.home.NativeAdLoadingViewHolder;
import app.home.SmallWallpaperViewHolder;
import app.listing.WallpaperListFragment;
import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.Backend;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Model.DataListModel;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

@RunWith(RobolectricTestRunner.class)
public class WallpaperListActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * open sets up the activity, finds the fragment by the tag "WallpaperListFragment", and waits
     * until the fragment holds wallpapers and is no longer loading. A list answered empty never
     * meets that condition.
     */
    private static WallpaperListFragment open(Intent intent) {
        WallpaperListActivity activity = Robolectric.buildActivity(WallpaperListActivity.class, intent).setup().get();
        WallpaperListFragment fragment = (WallpaperListFragment) activity.getSupportFragmentManager().findFragmentByTag("WallpaperListFragment");
        Backend.await(() -> !fragment.wallpapers.isEmpty() && !fragment.isLoading);
        return fragment;
    }

    @Test
    public void aCategoryListShowsTheWallpapersOfTheCategory() {
        // The category goes in whole as a serializable extra with from=category. Every wallpaper
        // loaded must carry id 3, and the server's answer holds three of them.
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
    public void withAdsAllowedAListShowsItsFilledNativeAdInOneRowElseHasNone() {
        // Ads are enabled, the new native logic is on, and a native unit id is set in the server's
        // logic.
        backend.server.logic.put("ad_disable", "0");
        backend.server.logic.put("is_native_new_logic", "true");
        backend.server.logic.put("admob_native_id", "native");
        // The silent login is run by hand and its reply put in the singleton, so the singleton
        // carries the ad settings just written to the server.
        Object[] login = new Object[1];
        RequestHelper.silentLogin(RuntimeEnvironment.getApplication(), "", Backend.into(login));
        Backend.await(() -> login[0] != null);
        ControllerSingleton.getInstance().setData((DataListModel) login[0]);
        // The same tag intent is opened twice, once with a filled ad load and once with a failed
        // one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperListActivity.class).putExtra("tags", "Neon");
        for (boolean fill : new boolean[]{true, false}) {
            // The outcome is set before each open, so that screen's native load gets it.
            MobileAds.setNextLoadSucceeds(fill);
            WallpaperListFragment fragment = open(intent);
            int adRows = 0;
            for (Wallpaper wallpaper : fragment.wallpapers) {
                // Native rows are counted: one when the ad fills and none when it does not, so an
                // unfilled ad leaves no empty row.
                adRows += wallpaper.isNative() ? 1 : 0;
            }
            assertEquals(fill ? 1 : 0, adRows);
            if (fill) {
                // The row after the first line of three shows the loaded ad.
                assertTrue(fragment.wallpapers.get(3).isNative());
                // A holder is created and bound by hand for position 3, so the check does not
                // depend on that row being laid out on screen.
                NativeAdLoadingViewHolder row = (NativeAdLoadingViewHolder) fragment.adapter.createViewHolder(fragment.recyclerView, fragment.adapter.getItemViewType(3));
                fragment.adapter.bindViewHolder(row, 3);
                // Bound with a loaded ad, the row shows its placeholder with a NativeAdView inside
                // and hides the shimmer.
                assertEquals(View.VISIBLE, row.placeholder.getVisibility());
                assertEquals(View.GONE, row.shimmerContainer.getVisibility());
                assertTrue(row.placeholder.findViewById(R.id.ad_view) instanceof NativeAdView);
            }
        }
    }

    @Test
    public void aTagListShowsTheWallpapersWithTheTag() {
        // Each result's tags must contain the lowercase "space", although the query is "Space".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperListActivity.class).putExtra("tags", "Space");
        WallpaperListFragment fragment = open(intent);
        for (Wallpaper wallpaper : fragment.wallpapers) {
            assertTrue(wallpaper.getTags().contains("space"));
        }
    }

    @Test
    public void downloadsListALocalFileAndDeleteIt() throws Exception {
        // A three-byte file named 12.png is written to the picture folder. Its bytes need not form
        // a real image for it to be listed and deleted.
        File file = new File(AppUtils.getPictureFolder(), "12.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperListActivity.class).putExtra("from", "download");
        WallpaperListActivity activity = Robolectric.buildActivity(WallpaperListActivity.class, intent).setup().get();
        // The count is checked right after setup and before any idling, so the folder is read
        // while the screen is created.
        assertEquals(1, activity.adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idle();

        // The list is taken as the container's first child, not looked up by id.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        ((SmallWallpaperViewHolder) list.findViewHolderForAdapterPosition(0)).image.performClick();
        // The options are view, set, share and delete.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position and id 3 pick delete, the fourth option. The positive button of the dialog that
        // follows confirms it.
        options.performItemClick(null, 3, 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After idling, the file is gone from disk and the adapter is empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
