/*
 * Feeds a RecyclerView with one fixed add entry followed by one entry per favorite, all held as
 * FavoriteListEntryViewModel objects in items. setFavorites rebuilds that list and always puts the
 * shared add entry at index 0. getItemViewType relies on this by typing position 0 as ADD_FAVORITE
 * and every other position as ITEM_FAVORITE. onCreateViewHolder gets the view factory from the
 * application component and builds the matching holder, onBindViewHolder hands the entry at that
 * position to the holder, and onViewRecycled resets a recycled entry's index from positionsById
 * and binds it again.
 */
package com.fenlerix.android.jump.activity.favorites;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.viewfactory.favorites.AddFavoriteItemView;
import com.fenlerix.android.viewfactory.favorites.FavoriteItemView;
import com.fenlerix.android.viewfactory.favorites.FavoriteViewFactory;
import com.fenlerix.androidCommons.viewModel.favorites.FavoriteListEntryType;
import com.fenlerix.androidCommons.viewModel.favorites.FavoriteListEntryViewModel;
import com.fenlerix.coyote.model.favorites.Favorite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *RecyclerView adapter to display favorites returned
 */
public class FavoritesAdapter extends RecyclerView.Adapter {

    private final String TAG = FavoritesAdapter.class.getSimpleName();
    /**
     * Adapter positions map one-to-one onto this list, with index 0 holding the add entry once
     * setFavorites has run; before that the list is empty and getItemCount returns 0.
     */
    private List<FavoriteListEntryViewModel> items = new ArrayList<>();
    /**
     * Created once in the constructor with no favorite, and reused as the first entry by every
     * setFavorites call.
     */
    private FavoriteListEntryViewModel addFavoriteModel;
    private FavoriteListEntryViewModel.FavoriteListEntryViewModelListener listener;

    /**
     * Keyed by favorite id; onViewRecycled reads an entry's index back from it.
     */
    Map<String, Integer> positionsById = new HashMap<>();

    public FavoritesAdapter(FavoriteListEntryViewModel.FavoriteListEntryViewModelListener listener) {
        super();
        this.listener = listener;
        this.addFavoriteModel = new FavoriteListEntryViewModel(this.listener,FavoriteListEntryType.ADD_FAVORITE,null,0,0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteListEntryViewModel favoriteViewHolderVM = getItem(position);
        ((FavoriteViewHolder)holder).bind(favoriteViewHolderVM);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder)holder;
        super.onViewRecycled(favoriteViewHolder);

        // A holder being recycled may no longer be tied to a data position, in which case
        // getAdapterPosition is negative and nothing is rebound.
        int position = favoriteViewHolder.getAdapterPosition();
        if(position >= 0) {
            FavoriteListEntryViewModel favoriteViewHolderVM = items.get(position);
            Favorite favorite = favoriteViewHolderVM.getFavorite();
            if (favorite != null) {
                String favId = favorite.getId();
                if (positionsById.containsKey(favId)) {
                    // Only entries that carry a favorite whose id is in positionsById get their
                    // index reset and are bound again; the add entry has a null favorite and is
                    // skipped.
                    favoriteViewHolderVM.setIndex(positionsById.get(favId));
                    favoriteViewHolder.bind(getItem(favoriteViewHolder.getAdapterPosition()));
                }
            }
        }

    }

    /**
     * Get view model at position
     * @param position indicate position in favorites list
     */
    private FavoriteListEntryViewModel getItem(int position) {
        return items.get(position);
    }

    /**
     * Count the list favorites
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * First item is the add item, other are favorites
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return FavoriteListEntryType.ADD_FAVORITE.value();
        }
        else {
            return FavoriteListEntryType.ITEM_FAVORITE.value();
        }
    }

    public final void setFavorites(List<Favorite> newFavorites) {
        // Rebuilds from scratch, so a null list leaves only the add entry and getItemCount becomes
        // 1.
        items.clear();
        items.add(this.addFavoriteModel);
        Favorite favorite;
        FavoriteListEntryViewModel favoriteVM;
        if (newFavorites != null) {
            for (int i=0; i<newFavorites.size(); i++) {
                favorite = newFavorites.get(i);
                String id = favorite.getId();
                positionsById.put(id,0);
                int position = (positionsById.containsKey(id)) ? positionsById.get(id) : 0;

                // The last argument is the entry's adapter position: the favorite at list index 0
                // lands at position 1, after the add entry.
                favoriteVM = new FavoriteListEntryViewModel(listener,FavoriteListEntryType.ITEM_FAVORITE,favorite,position,i + 1);

                items.add(favoriteVM);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CoyoteApplication application = (CoyoteApplication) parent.getContext().getApplicationContext();
        FavoriteViewFactory favoriteViewFactory = application.getComponent().getFavoritesComponent().getViewFactory();

        // viewType comes from getItemViewType, so only the two favorite entry types are expected
        // here; any other value throws an IllegalStateException.
        if (viewType == FavoriteListEntryType.ADD_FAVORITE.value()) {
            AddFavoriteItemView favoriteItemView = favoriteViewFactory.createAddItemView(inflater,parent);
            return new AddFavoriteViewHolder(this,favoriteItemView,favoriteViewFactory);
        }
        else if (viewType == FavoriteListEntryType.ITEM_FAVORITE.value()) {
            FavoriteItemView favoriteItemView = favoriteViewFactory.createItemView(inflater, parent);
            return new FavoriteItemViewHolder(this,favoriteItemView, favoriteViewFactory);
        }
        else throw new IllegalStateException("Invalid view type");
    }
}
