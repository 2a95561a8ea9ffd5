package com.fenlerix.androidCommons.viewModel.favorites;

import com.fenlerix.coyote.model.favorites.Favorite;

public interface FavoritesViewModel$FavoritesViewModelListener {
    void onAdd();
    void onEdit(Favorite favorite);
    void onDelete(Favorite favorite);
    void onSelect(Favorite favorite);
    /**
     * succeed is the repository's result from removeFavorite.
     */
    void onRemoved(boolean succeed);
    void onAddRequested();
}
