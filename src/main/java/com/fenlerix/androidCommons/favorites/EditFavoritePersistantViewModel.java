/*
 * Keeps an edit favorite view model and a favorite edition inside an AndroidViewModel, so under
 * the usual lifecycle ViewModel rules they survive configuration changes of the screen that stored
 * them. Both fields stay null until their setters are called. Clearing does nothing beyond the
 * superclass behaviour, so neither object is released here.
 */
package com.fenlerix.androidCommons.favorites;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.fenlerix.androidCommons.viewModel.favorites.EditFavoriteViewModel;
import com.fenlerix.navigation.viewmodels.favorites.FavoriteEdition;

/**
 * Persistent view model for edit favorite scenario.
 */
public class EditFavoritePersistantViewModel extends AndroidViewModel {

    private EditFavoriteViewModel editFavoriteViewModel;

    private FavoriteEdition favoriteEdition;

    public EditFavoritePersistantViewModel(Application application) {
        super(application);
    }

    public final EditFavoriteViewModel getEditFavoriteViewModel() {
        return editFavoriteViewModel;
    }

    public final void setEditFavoriteViewModel(EditFavoriteViewModel editFavoriteViewModel) {
        this.editFavoriteViewModel = editFavoriteViewModel;
    }

    public final FavoriteEdition getFavoriteEdition() {
        return favoriteEdition;
    }

    public final void setFavoriteEdition(FavoriteEdition favoriteEdition) {
        this.favoriteEdition = favoriteEdition;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
