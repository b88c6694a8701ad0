/*
 * Opens the pitch-black list activity and finds its list fragment by the tag
 * "WallpaperListFragment". It waits until the fragment has items and has stopped loading, then
 * expects six wallpapers from the backend, the first tagged "Eclipse".
 */
package dark.black.live.wallpapers.Activity;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listing.WallpaperListFragment;
import dark.black.live.wallpapers.Backend;

@RunWith(RobolectricTestRunner.class)
public class PitchBlackListActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void loadsThePitchBlackList() {
        PitchBlackListActivity activity = Robolectric.setupActivity(PitchBlackListActivity.class);
        WallpaperListFragment fragment = (WallpaperListFragment) activity.getSupportFragmentManager().findFragmentByTag("WallpaperListFragment");
        // Both conditions are awaited so the size is not read while a page is still loading.
        Backend.await(() -> !fragment.wallpapers.isEmpty() && !fragment.isLoading);
        assertEquals(6, fragment.wallpapers.size());
        assertEquals("Eclipse", fragment.wallpapers.get(0).getTags());
    }
}
