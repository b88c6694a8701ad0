/*
 * Checks the favourites screen against the test backend for one fixed user id. The test first
 * likes a still wallpaper and a live wallpaper, then opens the favourites activity and expects
 * each of its two pager fragments to hold exactly one of those likes. It then detaches and
 * re-attaches the still fragment to check that its grid is rebuilt. Last, it feeds that fragment
 * new lists directly through updateList to check the item count and the empty-state view.
 */
package dark.black.live.wallpapers.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.PrefsHelper;
import app.listeners.TabPagerAdapter;
import app.listing.FavouriteFragment;
import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.Backend;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;
import network.ApiCallback;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheLikedStaticAndLiveWallpapersOfTheUser() {
        Context context = RuntimeEnvironment.getApplication();
        // Both like requests and the later favourites load go out after this, so the user id has
        // to be stored first.
        PrefsHelper.getInstance(context).setUserId("7001");
        List<Object> answers = new ArrayList<>();
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                answers.add(response);
            }

            @Override
            public void onError(String message) {
                answers.add(message);
            }
        };
        RequestHelper.updateLike(context, "3", "0", "0", callback);
        RequestHelper.sendLikeAction(context, "26", "0", "1", callback);
        // The callback adds one entry per answer, success or error alike, so a size of 2 means
        // both like calls have returned before the screen that lists them opens.
        Backend.await(() -> answers.size() == 2);

        FavouriteActivity activity = Robolectric.setupActivity(FavouriteActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Backend.await(() -> pager.getAdapter() != null);
        // The pager adapter and the live fragment's adapter are awaited before any fragment state
        // is read, since both are read straight after.
        Backend.await(() -> ((FavouriteFragment) ((TabPagerAdapter) pager.getAdapter()).fragments.get(1)).adapter != null);
        TabPagerAdapter pages = (TabPagerAdapter) pager.getAdapter();
        // Page 0 holds the still like (id 3, sent through updateLike) and page 1 the live like (id
        // 26, sent through sendLikeAction), each as the only item.
        assertEquals("3", ((Wallpaper) ((FavouriteFragment) pages.fragments.get(0)).items.get(0)).getImgId());
        assertEquals(1, ((FavouriteFragment) pages.fragments.get(0)).adapter.getItemCount());
        assertEquals("26", ((Wallpaper) ((FavouriteFragment) pages.fragments.get(1)).items.get(0)).getImgId());
        assertEquals(1, ((FavouriteFragment) pages.fragments.get(1)).adapter.getItemCount());

        // A view made again for the same fragment shows the same grid.
        FavouriteFragment statics = (FavouriteFragment) pages.fragments.get(0);
        // commitNow runs each transaction at once, so the detach drops the fragment's view and the
        // attach builds a new one before the asserts read videoGrid.
        activity.getSupportFragmentManager().beginTransaction().detach(statics).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(statics).commitNow();
        assertEquals(statics.adapter, statics.videoGrid.getAdapter());
        assertNotNull(statics.videoGrid.getLayoutManager());

        // A new list reaches the grid; an empty one shows the empty text.
        statics.updateList(new ArrayList<>(Arrays.asList(new Wallpaper(), new Wallpaper())));
        assertEquals(2, statics.adapter.getItemCount());
        statics.updateList(new ArrayList<>());
        assertEquals(0, statics.adapter.getItemCount());
        assertEquals(View.VISIBLE, statics.rootView.findViewById(R.id.rl_no_content).getVisibility());
    }
}
