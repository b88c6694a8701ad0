/*
 * Runs the gallery screen over a fake media store instead of the device's images. The nested
 * provider is registered under the MediaStore authority, so the gallery's queries are answered
 * from the four rows of IMAGES. Storage permissions are granted before the activity starts. The
 * test checks the folder count, switches folders by tapping a thumbnail, then taps a picture and
 * reads the path passed on in the started intent.
 */
package dark.black.live.wallpapers.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.AppUtils;

import app.home.FolderViewHolder;
import app.home.PictureViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dark.black.live.wallpapers.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /** The media store: images of three folders (one bucket named unlike its folder), answering the gallery's two queries. */
    public static class Media extends ContentProvider {
        /**
         * Each row is path, display name, bucket display name, bucket id, then one last value
         * returned for every other requested column; the Download row's bucket is named
         * "Downloads", unlike its folder.
         */
        static final String[][] IMAGES = {
                {"/sdcard/Download/d.jpg", "d.jpg", "Downloads", "3", "400"},
                {"/sdcard/DCIM/Camera/a.jpg", "a.jpg", "Camera", "1", "100"},
                {"/sdcard/DCIM/Camera/b.jpg", "b.jpg", "Camera", "1", "200"},
                {"/sdcard/Pictures/Art/c.jpg", "c.jpg", "Art", "2", "300"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] image : IMAGES) {
                if (args != null && !image[0].contains(args[0].replace("%", ""))) {
                    continue;
                }
                MatrixCursor.RowBuilder row = cursor.newRow();
                for (String column : projection) {
                    // The cell is picked by column name; any column other than the four named ones
                    // gets image[4].
                    row.add(column.equals(MediaStore.Images.Media.DATA) ? image[0]
                            : column.equals(MediaStore.Images.Media.DISPLAY_NAME) ? image[1]
                            : column.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? image[2]
                            : column.equals(MediaStore.Images.Media.BUCKET_ID) ? image[3] : image[4]);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listsFoldersAndPicturesAndOpensAPictureForSetAs() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.getStoragePermissions());
        GalleryActivity activity = Robolectric.setupActivity(GalleryActivity.class);
        // Idling the main looper runs the work posted during setup, so both lists are filled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView folders = activity.findViewById(R.id.rvList);
        // Four images give three folders because a.jpg and b.jpg share DCIM/Camera.
        assertEquals(3, folders.getAdapter().getItemCount());
        // The folders are sorted by name and the first one (Art) is shown at once.
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        ((FolderViewHolder) folders.findViewHolderForAdapterPosition(1)).thumbnail.performClick();
        // In name order (Art, Camera, Downloads), position 1 is Camera, so its two pictures
        // replace Art's one.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        shadowOf(Looper.getMainLooper()).idle();
        ((PictureViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0)).image.performClick();
        // Position 0 is expected to be b.jpg, not a.jpg, which comes first in IMAGES; the chosen
        // path travels as the "dst" extra.
        assertEquals("/sdcard/DCIM/Camera/b.jpg", shadowOf(activity).getNextStartedActivity().getStringExtra("dst"));
    }
}
