/*
 * Lists the stock wallpaper categories, which SplashActivity stored in ControllerSingleton from
 * the login response, in a RecyclerView through CategoryAdapter, and loads a banner into
 * bannerContainer with the inherited loadBanner.
 */
package dark.black.live.wallpapers.Activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import common.IndexedClickListener;

import app.listeners.BannerAdActivity;

import app.home.CategoryAdapter;

import java.util.List;

public class StockWallpaperActivity extends BannerAdActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_stock_wallpaper);

        RecyclerView stockRecView = findViewById(R.id.stockRecView);
        TextView txActivityName = findViewById(R.id.activityName);

        txActivityName.setText(R.string.stock_wall);

        List<CategoryModel> stockcategoryList = ControllerSingleton.getInstance().getStockcategoryList();
        // The third adapter argument, 0, distinguishes this use of CategoryAdapter from its other
        // callers.
        stockRecView.setAdapter(new CategoryAdapter(this, stockcategoryList, 0));

        // IndexedClickListener index 10 handles the back button.
        findViewById(R.id.back).setOnClickListener(new IndexedClickListener(this, 10));

        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        loadBanner(bannerContainer);
    }
}
