/*
 * Adapter for a grid of picture folders. Each row shows the folder's first picture centre-cropped
 * through Glide, along with the folder name and picture count. A tap on the thumbnail goes to a
 * DispatchClickListener built with code 7, this adapter and that folder. The listener passed in is
 * kept for use by that dispatch path.
 */
package app.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.DispatchClickListener;
import com.bumptech.glide.request.RequestOptions;
import text.KeyBuilder;
import app.wallpaper.ui.PageCallback;
import dark.black.live.wallpapers.Model.imageFolder;
import dark.black.live.wallpapers.R;

import java.util.ArrayList;
import java.util.List;

//..........Pictures Folders Activity Adapter............
public final class FolderAdapter extends RecyclerView.Adapter {

    public Context context;
    public List folders;
    public PageCallback listener;

    public FolderAdapter(ArrayList arrayList, Context context, PageCallback onFolderSelected) {
        this.folders = arrayList;
        this.context = context;
        this.listener = onFolderSelected;
        // Logs the folder count once at construction; the list must not be null here.
        Log.e("fold", folders.size() + "");
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        // Models are read by position, so the list must be in sync with what the RecyclerView was
        // told.
        imageFolder folder = (imageFolder) folders.get(i);

        com.bumptech.glide.Glide.with(context).load(folder.getFirstPic()).apply(new RequestOptions().centerCrop()).into(folderViewHolder.thumbnail);
        // Appending "" turns a null folder name into the text "null" instead of passing null to
        // setText.
        String str = folder.getFolderName() + "";
        // The count is converted to a String because setText with an int would be read as a string
        // resource id.
        String str2 = KeyBuilder.start("").append(folder.getNumberOfPics()).toString();
        folderViewHolder.size.setText(str2);
        folderViewHolder.name.setText(str);
        // Only the thumbnail is clickable; the listener holds this bind's folder, so a recycled
        // row gets a fresh one.
        folderViewHolder.thumbnail.setOnClickListener(new DispatchClickListener(7, this, folder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int j) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.picture_folder_item, viewGroup, false);
        return new FolderViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return folders.size();
    }
}
