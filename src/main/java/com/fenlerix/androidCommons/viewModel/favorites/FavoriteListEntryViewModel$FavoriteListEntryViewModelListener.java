package com.fenlerix.androidCommons.viewModel.favorites;

import com.fenlerix.coyote.model.favorites.Favorite;

/**
 * onAdd carries no favorite, unlike the per-row actions.
 */
public interface FavoriteListEntryViewModel$FavoriteListEntryViewModelListener {
    void onEdit(Favorite favorite);

    void onDelete(Favorite favorite);

    void onSelect(Favorite favorite);

    void onAdd();
}
