package dark.black.live.wallpapers.Activity;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.AppUtils;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.imageFolder;
import dark.black.live.wallpapers.Model.pictureFacer;
import dark.black.live.wallpapers.R;

import app.listeners.BannerAdActivity;
import app.listeners.PermissionDialogClickListener;

import app.home.FolderAdapter;
import app.home.PictureAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.wallpaper.ui.PageCallback;

import callbacks.ImageCallback;

import comparators.NameComparator;

import common.IndexedClickListener;

import tasks.DelayedTask;

/**
 * This class represents the Gallery Screen which contain the list of
 * all wallpaper folders in Storage
 */
public class GalleryActivity extends BannerAdActivity implements PageCallback {
    /**
     * Path of the folder whose pictures are shown now; onActionCompleted compares against it so a
     * repeated tap on the same folder does not query again.
     */
    public String selectedFolder = "";
    public RecyclerView recyclerView;
    public static NameComparator folderComparator = new NameComparator(4);

    @Override
    public final void onActionCompleted(String folderPath, String folderName) {
        // Tapping the folder that is already shown only logs, so the picture grid is not rebuilt.
        if (!this.selectedFolder.equals(folderPath)) {
            this.selectedFolder = folderPath;
            ArrayList itemList = new ArrayList<>();
            // The list was just created, so this branch always runs.
            if (itemList.isEmpty()) {
                // Query column names for ContentProvider
                Uri imageStoreURI;
                String[] projection;

                imageStoreURI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                projection = new String[]{
                                MediaStore.Images.Media.DATA,
                                MediaStore.Images.Media.DISPLAY_NAME,
                                MediaStore.Images.Media.SIZE
                        };
                itemList = new ArrayList<>();


                // Matches the images whose path starts with folderPath and has no further "/", so
                // pictures in subfolders or in other folders are not listed. For example
                // "/sdcard/DCIM/%" does not match "/sdcard/DCIM/Camera/a.jpg".
                Cursor cursor = this.getContentResolver().query(imageStoreURI,
                        projection,
                        MediaStore.Images.Media.DATA + " like ? and " + MediaStore.Images.Media.DATA + " not like ? ",
                        new String[]{folderPath + "%", folderPath + "%/%"},
                        null);

                try {

                    // If the query returns no rows or null, the reads below throw and the catch
                    // only prints the trace; the pictures read before the failure stay in the
                    // list, and the finally closes the cursor.
                    cursor.moveToFirst();

                    do {
                        pictureFacer picture = new pictureFacer();
                        String pictureName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                        String picturePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        String pictureSize = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                        picture.setPicturName(pictureName);
                        picture.setPicturePath(picturePath);
                        picture.setPictureSize(pictureSize);
                        itemList.add(picture);
                    } while (cursor.moveToNext());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) cursor.close();
                }
                // Reverses the order the provider returned, with no sort order given in the query.
                Collections.reverse(itemList);
                GridLayoutManager imageLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
                this.recyclerView.setLayoutManager(imageLayoutManager);
                PictureAdapter myAdapter = new PictureAdapter(itemList, this, new ImageCallback(this,19));
                recyclerView.setAdapter(myAdapter);
            }

        } else {
            Log.e("selected", "same");
        }
    }

    /**
     * Groups every image in external storage by its parent folder, drops one unnamed folder, sorts
     * the rest by name and shows them. It also binds recyclerView, which onActionCompleted later
     * fills, so this must run before any folder tap.
     */
    public final void loadFolders() {
        TextView emptyTextView = findViewById(R.id.empty);
        recyclerView = findViewById(R.id.list);
        RecyclerView folderRecyclerView = findViewById(R.id.rvList);
        // Create empty recyclerList to store the ImageFolder objects
        ArrayList<imageFolder> folderList = new ArrayList<>();
        // Create empty folderPathList to store and check the folder Paths
        List<String> folderPathList = new ArrayList<>();
        Uri imageStoreURI;
        String[] projection;

        imageStoreURI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID
        };

        Cursor cursor = getContentResolver().query(imageStoreURI,
                projection, null,
                null, null);

        try {

            if (cursor != null) {
                cursor.moveToFirst();
            }

            do {
                imageFolder folder = new imageFolder();
                // The display name is read but not used.
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                String _folderName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                // When the bucket name is null it becomes empty, so the path below is cut at the
                // last "/".
                if (_folderName == null) {
                    _folderName = "";
                }

                // Folder path = image path cut after its last "/", for example
                // "/sdcard/Pics/Cats/a.jpg" gives "/sdcard/Pics/Cats/", also when the bucket name
                // is not in the path.
                String _pathFolder = imagePath.substring(0, imagePath.lastIndexOf("/") + 1);
                if (!folderPathList.contains(_pathFolder)) {
                    folderPathList.add(_pathFolder);
                    folder.setPath(_pathFolder);
                    folder.setFolderName(_folderName);
                    folder.setFirstPic(imagePath);
                    folder.addpics();
                    folderList.add(folder);
                } else {

                    // Since the folder is already added, so get that Folder
                    for (int index = 0; index < folderList.size(); ++index) {
                        if (folderList.get(index).getPath().equals(_pathFolder)) {
                            // Each later image replaces the cover picture, so a folder ends up
                            // showing its last image in cursor order.
                            folderList.get(index).setFirstPic(imagePath);
                            folderList.get(index).addpics(); // Number of images
                        }
                    }
                }

            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();  // Close the cursor
        }


        if (folderList.size() > 0) {

            int i = 0;

            while (true) {
                if (i >= folderList.size()) {
                    break;
                }

                // Only the first folder with an empty name is removed; the loop stops after one
                // removal.
                if (folderList.get(i).getFolderName().equalsIgnoreCase("")) {
                    folderList.remove(i);
                    break;
                }

                ++i;
            }
        }
        //sorting folder according to name
        Collections.sort(folderList, folderComparator);

        // check if there is folder or not

        //  if list is empty
        if (folderList.isEmpty()) {
            recyclerView.setVisibility(View.GONE); //hiding recycleView
            emptyTextView.setVisibility(View.VISIBLE);// showing textView

        }
        //  if list is not empty
        else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);

            // Create and set the Custom Adapter for recycleView
            FolderAdapter folderAdapter = new FolderAdapter(folderList, this, this);
            GridLayoutManager folderLayoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
            folderRecyclerView.setLayoutManager(folderLayoutManager);
            folderRecyclerView.setAdapter(folderAdapter);
            // Posts the follow-up work to the main thread so it runs after this method returns and
            // the adapter is set.
            new Handler().post(new DelayedTask(17, this, folderList));

        }

    }

    @Override
    public final void onItemClick(int position, List items) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Specify the layout to render
        this.setContentView(R.layout.activity_gallery);
        // Show the name of the screen
        TextView textView = findViewById(R.id.activityName);
        textView.setText(R.string.gallery);

        // setup back button
        findViewById(R.id.back).setOnClickListener(new IndexedClickListener(this, 6));

        // The permission checked is the first entry of AppUtils.getStoragePermissions(); the request below asks for the
        // whole array.
        if (ContextCompat.checkSelfPermission(this, AppUtils.getStoragePermissions()[0]) == PackageManager.PERMISSION_GRANTED) {
            loadFolders();
        } else {
            try {
                // Below API M no request is made and no folders load.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, AppUtils.getStoragePermissions()[0])) {

                        new AlertDialog.Builder(this)
                                .setTitle(R.string.screen3_title)
                                .setMessage(R.string.allow_per_guide_gallery)
                                .setPositiveButton(R.string.ok_btn, new PermissionDialogClickListener(this, 1))
                                .setNegativeButton(R.string.cancel_btn, new PermissionDialogClickListener(this, 0))
                                .create()
                                .show();
                    } else {
                        ActivityCompat.requestPermissions(this, AppUtils.getStoragePermissions(), 1000);
                        // Set so that the return from the system permission dialog does not show
                        // an interstitial; onResume clears it again.
                        BlackWallpaperApplication.instance.skipInterstitialOnce = true;
                    }
                }
            } catch (
                    Exception e) {
                e.printStackTrace();
            }
        }
        // Counts this screen toward the ad request total, whether or not permission was granted.
        BlackWallpaperApplication.instance.incrementRequestCount();
        loadBanner(findViewById(R.id.bannerContainer));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        recyclerView = null;
        selectedFolder = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("onPermissionsResult", "Activity");
        // 1000 is the request code used in onCreate. Any other result, including an empty
        // grantResults array, does nothing.
        if (requestCode == 1000) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadFolders();
            } else if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, R.string.allow_per_guide_gallery, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BlackWallpaperApplication.instance.skipInterstitialOnce = false;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
