/*
 * Shows the pitch black wallpaper list by hosting a WallpaperListFragment for a fixed category
 * built in onCreate. Without a network it shows the no-internet dialog and returns before the
 * request count, the banner, the title and the back button are set up. Otherwise it counts a
 * request, loads the banner, titles the screen with the category name and adds the fragment only
 * when none with its tag is already attached.
 */
package dark.black.live.wallpapers.Activity;

import network.NetworkChecker;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.datepicker.AppUtils;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.R;

import common.IndexedClickListener;

import app.listeners.BannerAdActivity;

import app.listing.WallpaperListFragment;

import app.wallpaper.ui.WallpaperType;

public class PitchBlackListActivity extends BannerAdActivity {
    public FragmentManager fragmentManager;
    /**
     * Built fresh in each onCreate with id "69" and the pitch black name, then handed to the
     * fragment under the "object" key.
     */
    public CategoryModel category;
    /**
     * With its initial value of 2, the listType != 1 test in onCreate is true, so only the network
     * state decides the early return.
     */
    public int listType = 2;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Specify the layout to render
        this.setContentView(R.layout.activity_wallpaper_list);
        this.category = new CategoryModel();
        category.setCategoryId("69");
        category.setName(getString(R.string.pitch_black_category));
        // Offline, this returns before the banner, the title and the back listener are set, so the
        // back button gets no listener from this code in that case.
        if (!NetworkChecker.isNetworkAvailable(this) && listType != 1) {
            AppUtils.showNoInternetDialog(this, null);
            return;
        }
        BlackWallpaperApplication.instance.incrementRequestCount();
        this.loadBanner(findViewById(R.id.bannerContainer));
        // check for Network connection
        if (!NetworkChecker.isNetworkAvailable(this)) {
            // if network not present then show dialog
            AppUtils.showNoInternetDialog(this, null);
        } else {
            //get category name and show it in the Action bar
            String name = this.category.getName();
            TextView textView = findViewById(R.id.activityName);
            textView.setText(name);
            // get an instance for fragment manager
            this.fragmentManager = this.getSupportFragmentManager();
            WallpaperListFragment listFragment = null;

            //Check if a Fragment instance exist from earlier transaction
            try {
                // FragmentManager restores attached fragments when the activity is recreated, so
                // looking up the tag first keeps a second WallpaperListFragment from being added
                // on top of the restored one.
                Fragment existing = this.fragmentManager.findFragmentByTag("WallpaperListFragment");
                if (existing instanceof WallpaperListFragment) {
                    listFragment = (WallpaperListFragment) existing;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //if Fragment does not exist
            if (listFragment == null) {
                // create instance of Fragment
                Fragment fragment = new WallpaperListFragment();
                Bundle arguments = new Bundle();
                // The keys are matched by string, so renaming "wallpaperType" or "object" here
                // must be matched wherever the fragment reads its arguments.
                arguments.putSerializable("wallpaperType", WallpaperType.PITCH_BLACK);
                arguments.putSerializable("object", category);
                // pass data through arguments
                fragment.setArguments(arguments);
                // start Transcation for adding the Fragment
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                // This tag must equal the one searched for above, or the reuse check would never
                // find the fragment.
                transaction.add(R.id.container, fragment, "WallpaperListFragment");
                transaction.commit();

            }
        }

        // Reached only when the first network check passed.
        findViewById(R.id.back).setOnClickListener(new IndexedClickListener(this, 8));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.fragmentManager = null;
        this.category = null;
        this.listType = 0;
    }

}
