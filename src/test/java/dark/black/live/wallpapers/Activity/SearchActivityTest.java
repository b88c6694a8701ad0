/*
 * Checks search against the test backend and against the keyword history kept in DbHelper's
 * "myhistory" table. Each search is started by putting text in searchInput and sending
 * IME_ACTION_SEARCH, and the test awaits isLoading turning false before it reads results. The
 * first test shows a keyword outlives its screen and is deleted only after a confirm. The second
 * shows that tapping a stored keyword refills the input and searches again.
 */
package dark.black.live.wallpapers.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.DbHelper;
import dark.black.live.wallpapers.Backend;
import dark.black.live.wallpapers.Model.KeywordModal;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void searchShowsServerResultsAndKeepsTheKeywordUntilDeleted() {
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        activity.searchInput.setText("neon");
        // Setting the text does not search; only the search editor action starts the request.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> !activity.isLoading);
        assertTrue(activity.wallpaperList.size() > 0);
        // Stills only: the grid shows and opens every result as a still.
        for (Wallpaper wallpaper : activity.wallpaperList) {
            assertTrue(wallpaper.getTags().contains("neon") && wallpaper.getVidPath().isEmpty());
        }

        // The history outlives the screen and a tap on its delete icon removes it after the confirm.
        SearchActivity again = Robolectric.setupActivity(SearchActivity.class);
        assertEquals(1, again.keywordAdapter.getItemCount());
        assertEquals("neon", ((KeywordModal) again.keywordAdapter.keywords.get(0)).getKeyword());
        // Idling lays out the keyword list, so the view holder at position 0 exists.
        shadowOf(Looper.getMainLooper()).idle();
        again.keywordView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, again.keywordAdapter.getItemCount());
        // An empty "myhistory" table shows the delete reached the database, not only the adapter.
        Cursor cursor = new DbHelper(again).getReadableDatabase().query("myhistory", null, null, null, null, null, null);
        assertEquals(0, cursor.getCount());
        cursor.close();

        // The next search lists its own keyword only: the deleted one stays gone.
        again.searchInput.setText("space");
        again.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> !again.isLoading);
        // The history holds just "space"; "neon" does not return.
        assertEquals(1, again.keywordAdapter.getItemCount());
        assertEquals("space", ((KeywordModal) again.keywordAdapter.keywords.get(0)).getKeyword());
    }

    @Test
    public void aStoredKeywordRunsTheSearchAgain() {
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        activity.searchInput.setText("pixel");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> !activity.isLoading);
        // Clearing the input empties the result list.
        activity.searchInput.setText("");
        assertEquals(0, activity.wallpaperList.size());

        shadowOf(Looper.getMainLooper()).idle();
        activity.keywordView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("pixel", activity.searchInput.getText().toString());
        Backend.await(() -> !activity.isLoading);
        // The rerun for "pixel" gives two results.
        assertEquals(2, activity.wallpaperList.size());
    }
}
