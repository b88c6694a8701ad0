/*
 * Shows a saved list of favourite wallpapers or live wallpapers in a three-column grid, or an
 * empty-state message when the list is missing or empty. The list and the mode come from the
 * arguments in onCreate, the grid and adapter are set up in onViewCreated, and updateList later
 * swaps the list in place. Whenever the list is non-empty the host activity must be a
 * FavouriteActivity, because its banner flag and loader are used. onDestroy releases the adapter
 * and drops every reference.
 */
package app.listing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dark.black.live.wallpapers.Activity.FavouriteActivity;
import dark.black.live.wallpapers.R;

import app.home.WallpaperListAdapter;

import app.wallpaper.ui.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment extends Fragment {
    /**
     * Set from the isVideoWall argument; it chooses which empty-state message is shown.
     */
    public boolean videoMode;
    public RecyclerView videoGrid;
    /**
     * Replaced by the list argument in onCreate, and it becomes null if the arguments lack that
     * key.
     */
    public List items = new ArrayList();
    public WallpaperListAdapter adapter;


    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            videoMode = getArguments().getBoolean("isVideoWall");
            items = (List) getArguments().getSerializable("list");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favourite, container, false);
        return rootView;
    }




    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        videoGrid = rootView.findViewById(R.id.list);

        if (items != null && items.size() > 0) {
            FavouriteActivity activity = ((FavouriteActivity) getActivity());

            // Load the banner only once per activity
            if (!activity.bannerLoaded) {
                activity.bannerLoaded = true;
                activity.loadBanner(activity.findViewById(R.id.bannerContainer));
            }

            rootView.findViewById(R.id.rl_no_content).setVisibility(View.GONE);

            // When the view is recreated while the fragment survives, the existing adapter is
            // reused and set on the new grid.
            if (videoGrid.getAdapter() == null) {
                // The empty string and 99 are passed to WallpaperListAdapter as they stand.
                if (adapter == null) adapter = new WallpaperListAdapter(items, getActivity(), videoMode, "", 99);
                videoGrid.setHasFixedSize(true);
                RecyclerView.LayoutManager mLayoutManager;


                mLayoutManager = new GridLayoutManager(getActivity(), 3);
                ((GridLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);

                videoGrid.setLayoutManager(mLayoutManager);
                int spacingInPixels = (int) getResources().getDimension(R.dimen.content_padding_recycle);
                // The decoration is added only on this first-setup path, so the else branch never
                // stacks extra spacing on the grid.
                videoGrid.addItemDecoration(new SpacingItemDecoration(spacingInPixels));

                videoGrid.setAdapter(adapter);
            } else {
                // The grid already holds the adapter, so only its contents are redrawn.
                adapter.notifyDataSetChanged();
            }
        }
        else {
            // An empty or missing list builds no adapter, which is why a later updateList call has
            // no effect on this fragment.
            if(videoMode) {
                showEmptyState(getString(R.string.no_fav_live));
            }
            else {
                showEmptyState(getString(R.string.no_fav_wall));
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fields are nulled after the adapter is released, so the adapter, views and list can be
        // collected. Any later updateList call then sees a null adapter and returns.
        items = null;
        videoGrid = null;
        videoMode =  false;

        if (adapter != null)
            adapter.release();
        adapter = null;
        rootView = null;

    }



    /**
     * Needs rootView, so it only works between onCreateView and onDestroy.
     */
    public void showEmptyState( String sMessage) {
        rootView.findViewById(R.id.rl_no_content).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.txt_no)).setText(sMessage);

    }


    /**
     * Does nothing until an adapter exists. The new list goes to the field and the adapter; an
     * empty one shows the empty state.
     */
    public void updateList(ArrayList dataList) {

        if (adapter != null) {
            items = dataList;
            adapter.wallpapers = dataList;
            adapter.notifyDataSetChanged();
            // Example: passing an empty list clears the grid and shows the empty-favourites
            // message for the current mode.
            if (items.size() != 0) {
                rootView.findViewById(R.id.rl_no_content).setVisibility(View.GONE);
            } else {
                if(videoMode) showEmptyState( getString(R.string.no_fav_live));
                else showEmptyState( getString(R.string.no_fav_wall));
            }
        }
    }


}
