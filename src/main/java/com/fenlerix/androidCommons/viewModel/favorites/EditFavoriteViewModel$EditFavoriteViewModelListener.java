/*
 * Callbacks the favorite editor fires for save results, cancel, delete and map picking.
 */
package com.fenlerix.androidCommons.viewModel.favorites;

public interface EditFavoriteViewModel$EditFavoriteViewModelListener {
    void onFavoriteSaved(String id, boolean updated, boolean failed);
    void onCancelled();
    void onDeleted();
    void onPickOnMap();
}
