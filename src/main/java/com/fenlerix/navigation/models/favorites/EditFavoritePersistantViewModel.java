/*
 * Holds a favorite-editing view model and its FavoriteEdition in an AndroidViewModel, so both
 * outlive the screen that stored them. Callers store them with the setters and read them back
 * later; both getters return null until set.
 */
package com.fenlerix.navigation.models.favorites;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.fenlerix.navigation.viewmodels.favorites.EditFavoriteViewModel;
import com.fenlerix.navigation.viewmodels.favorites.FavoriteEdition;

public class EditFavoritePersistantViewModel extends AndroidViewModel {
    private EditFavoriteViewModel editViewModel;
    private FavoriteEdition favoriteEdition;

    public EditFavoritePersistantViewModel(@NonNull Application application) {
        super(application);
    }

    public EditFavoriteViewModel getEditViewModel() {
        return editViewModel;
    }

    public FavoriteEdition getFavoriteEdition() {
        return favoriteEdition;
    }

    /**
     * The body is empty, so clearing releases neither held object.
     */
    @Override
    protected void onCleared() {
    }

    public void setEditViewModel(EditFavoriteViewModel editViewModel) {
        this.editViewModel = editViewModel;
    }

    public void setFavoriteEdition(FavoriteEdition favoriteEdition) {
        this.favoriteEdition = favoriteEdition;
    }
}
