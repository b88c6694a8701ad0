/*
 * Builds one screen for three kinds of wallpaper list, chosen from the intent's extras. When
 * "from" is "download", it scans the picture folder and fills a three-column grid directly.
 * Otherwise it passes the category and tags to a WallpaperListFragment, which is added once under
 * a fixed tag. In both cases the back button and the banner are wired after the content is in
 * place.
 */
package dark.black.live.wallpapers.Activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.home.WallpaperListAdapter;
import app.listeners.BannerAdActivity;
import app.listing.WallpaperListFragment;
import common.IndexedClickListener;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;

/**
 * The wallpapers of a category ("object") or of a popular tag ("tags") in a WallpaperListFragment,
 * or with "from" = "download" the files downloaded to AppUtils.getPictureFolder().
 */
public class WallpaperListActivity extends BannerAdActivity {
    /** The downloads list. */
    public WallpaperListAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wallpaper_list);
        TextView title = findViewById(R.id.activityName);
        // equals is called on the literal, so a missing "from" extra (null) falls through to the
        // category branch.
        if ("download".equals(getIntent().getStringExtra("from"))) {
            title.setText(R.string.lbl_downloads);
            showDownloads();
        } else {
            CategoryModel category = (CategoryModel) getIntent().getSerializableExtra("object");
            String tags = getIntent().getStringExtra("tags");
            // A category takes priority over tags for the title; with neither extra present, the
            // title is set from null.
            title.setText(category != null ? category.getName() : tags);
            // After recreation the fragment manager gives the list back.
            if (getSupportFragmentManager().findFragmentByTag("WallpaperListFragment") == null) {
                Bundle arguments = new Bundle();
                // Both values are handed to the fragment even when null, so it receives exactly
                // the extras the activity got.
                arguments.putSerializable("object", category);
                arguments.putString("tags", tags);
                WallpaperListFragment fragment = new WallpaperListFragment();
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, "WallpaperListFragment").commit();
            }
        }
        findViewById(R.id.back).setOnClickListener(new IndexedClickListener(this, 8));
        loadBanner(findViewById(R.id.bannerContainer));
    }

    /** One grid cell per downloaded file; its img_path is the file's path. */
    public void showDownloads() {
        List<Wallpaper> downloads = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory, hence the check; the
        // files come back in no guaranteed order, and the cells follow that order.
        File[] files = new File(AppUtils.getPictureFolder()).listFiles();
        if (files != null) {
            for (File file : files) {
                Wallpaper wallpaper = new Wallpaper();
                // The file name serves as the id; for example, a file named a.jpg gives img_id
                // "a.jpg" and an img_path of its full path.
                wallpaper.setImgId(file.getName());
                wallpaper.setImgPath(file.getPath());
                downloads.add(wallpaper);
            }
        }
        // A new RecyclerView is created in code and added to R.id.container on every call; in this
        // branch no fragment occupies the container.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new WallpaperListAdapter(downloads, this, false, "download", 0);
        list.setAdapter(adapter);
        ((ViewGroup) findViewById(R.id.container)).addView(list);
    }
}
