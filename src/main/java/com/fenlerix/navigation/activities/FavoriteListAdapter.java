/*
 * Feeds a RecyclerView with a fixed 'add favorite' entry at position 0, followed by one swipeable
 * row per favorite. setFavorites rebuilds the list of view models, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder all rely on that layout: position 0 gets the add holder
 * and every other position gets a favorite holder. Each row's swipe offset is kept in a map keyed
 * by the favorite's unique id. The swipe listener installed in bind writes to it, and setFavorites
 * reads it back, so an open row stays open across updates. Until setFavorites is first called, the
 * list is empty and nothing is shown.
 */
package com.fenlerix.navigation.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryType;

import app.favorites.binding.FavoriteViewBinder;
import app.favorites.ui.FavoriteItemViewModel;
import app.databinding.IconLabelBinding;
import app.databinding.SwipeItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;
import com.fenlerix.navigation.views.favorites.AddFavoriteItemView;
import com.fenlerix.navigation.views.favorites.FavoriteItemView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class FavoriteListAdapter extends RecyclerView.Adapter {

    /**
     * Once setFavorites has run, position 0 holds addViewModel and later positions hold one view
     * model per favorite, in the given order.
     */
    private ArrayList items;
    /**
     * Maps a favorite's unique id to its last recorded swipe offset; entries outlive setFavorites
     * calls, so a favorite that reappears keeps its offset.
     */
    private HashMap swipeOffsets;
    private FavoriteItemViewModel.FavoriteItemListener listener;
    private FavoriteItemViewModel addViewModel;

    public FavoriteListAdapter(FavoriteItemViewModel.FavoriteItemListener listener) {
        items = new ArrayList();
        swipeOffsets = new HashMap();

        this.listener = listener;
        // The add entry has no favorite and a zero offset and index; onViewRecycled uses the null
        // favorite to skip it.
        this.addViewModel = new FavoriteItemViewModel(listener, null, 0, 0);
    }

    public final void setFavorites(List<Favorite> favorites) {
        // Rebuilds from scratch; the add entry goes in first so it stays at position 0.
        items.clear();
        items.add(addViewModel);
        if (favorites!=null) {
            for (int i = 0; i < favorites.size(); ++i) {
                Favorite favorite = favorites.get(i);
                String key = favorite.getUniqueId();
                int offsetValue = 0;
                // A favorite seen before keeps its stored offset and a new one starts at 0;
                // writing the value back registers new ids.
                if (swipeOffsets.containsKey(key)) {
                    offsetValue = (int) swipeOffsets.get(key);
                }
                swipeOffsets.put(key, offsetValue); // default to closed

                // i + 1 is the list position because the add entry takes 0: for favorites A and B,
                // items become add, then A at 1 and B at 2.
                FavoriteItemViewModel fvm = new FavoriteItemViewModel(listener, favorite, offsetValue, i + 1);
                items.add(fvm);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the add entry, which matches what setFavorites placed there.
        switch (position) {
            case 0:
                return FavoriteListEntryType.ADD_FAVORITE.value(); // item for 'add favorite'
        }
        return FavoriteListEntryType.ITEM_FAVORITE.value();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;
        FavoriteItemViewModel viewModel = (FavoriteItemViewModel) items.get(position);
        viewHolder.bind(viewModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        CoyoteApplication application = (CoyoteApplication) parent.getContext().getApplicationContext();
        NavigationApplicationModuleFactory applicationModuleFactory = (NavigationApplicationModuleFactory) application.getModuleFactory();
        // A binder is obtained from the application's module factory on every call and handed to
        // the holder created with it.
        FavoriteViewBinder presenter = applicationModuleFactory.getNavigationViewFactory().createFavoriteViewBinder();

        FavoriteViewHolder viewHolder;
        // Any type other than the two from getItemViewType throws IllegalStateException.
        if (itemType == FavoriteListEntryType.ADD_FAVORITE.value()) {
            AddFavoriteItemView view = presenter.addFavoriteItemView(layoutInflater, parent);
            viewHolder = new AddFavoriteViewHolder(view, presenter);
        } else
        if (itemType == FavoriteListEntryType.ITEM_FAVORITE.value()) {
            FavoriteItemView view = presenter.favoriteItemView(layoutInflater, parent);
            viewHolder = new FavoriteItemViewHolder(view, presenter);
        } else
            throw new IllegalStateException("Invalid view type");

        return viewHolder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;
        super.onViewRecycled(viewHolder);
        // getAdapterPosition is -1 when the holder is no longer tied to a position, so such
        // holders are skipped.
        int pos = viewHolder.getAdapterPosition();
        if (pos > -1) {
            FavoriteItemViewModel vm = (FavoriteItemViewModel) items.get(pos);
            // Only favorite rows with a recorded offset are rebound; the add entry has no
            // favorite.
            if (vm.getFavorite() != null) {
                String key = vm.getFavorite().getUniqueId();
                if (swipeOffsets.containsKey(key)) {
                    Integer offsetValue = (Integer) swipeOffsets.get(key);
                    vm.setDisplayIndex(offsetValue);

                    // The position is read again just before rebinding, and the holder is rebound
                    // with the view model found there.
                    pos = viewHolder.getAdapterPosition();
                    vm = (FavoriteItemViewModel) items.get(pos);
                    viewHolder.bind(vm);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    abstract class FavoriteViewHolder extends RecyclerView.ViewHolder {
        FavoriteViewHolder(View itemView) {
            super(itemView);
        }
        abstract public void bind(FavoriteItemViewModel item);
    }

    private final class AddFavoriteViewHolder extends FavoriteViewHolder {

        private final FavoriteViewBinder presenter;
        private AddFavoriteItemView binding;

        AddFavoriteViewHolder(AddFavoriteItemView binding, FavoriteViewBinder presenter) {
            super(binding.getContainer());
            this.binding = binding;
            this.presenter = presenter;
        }

        @Override
        public void bind(FavoriteItemViewModel item) {
            // The data binding is looked up from the inflated container, and
            // executePendingBindings applies the new item at once, so a reused view does not keep
            // showing its previous item.
            IconLabelBinding itemBinding = (IconLabelBinding) DataBindingUtil.getBinding(binding.getContainer());
            itemBinding.setIconItem(item);
            itemBinding.executePendingBindings();
        }
    }

    private final class FavoriteItemViewHolder extends FavoriteViewHolder {

        private final FavoriteViewBinder presenter;
        private FavoriteItemView binding;

        FavoriteItemViewHolder(FavoriteItemView binding, FavoriteViewBinder presenter) {
            super(binding.getContainer());
            this.binding = binding;
            this.presenter = presenter;
        }

        @Override
        public void bind(final FavoriteItemViewModel favoriteItemViewModel) {
            SwipeItemBinding itemBinding = (SwipeItemBinding) DataBindingUtil.getBinding(binding.getContainer());
            itemBinding.setItemViewModel(favoriteItemViewModel);
            itemBinding.executePendingBindings();

            // Each bind replaces the previous listener with one that captures this view model, so
            // offsets are stored under the favorite now shown in the row.
            binding.getSwipeLayout().setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                @Override
                public void onSwiped(SwipeLayout layout) {
                    // The layout's current offset is saved so that setFavorites can restore it
                    // when the list is rebuilt.
                    int offsetValue = layout.getOffset();
                    String key = favoriteItemViewModel.getFavorite().getUniqueId();
                    swipeOffsets.put(key, offsetValue);
                }

                @Override
                public void onClosed() {
                    // onClosed stores 0 for this favorite, the same value setFavorites uses for a
                    // closed row.
                    int offsetValue = 0;
                    String key = favoriteItemViewModel.getFavorite().getUniqueId();
                    swipeOffsets.put(key, offsetValue);
                }
            });
        }
    }
}
