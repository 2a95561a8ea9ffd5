package favorites;

import androidx.lifecycle.ViewModel;

import app.favorites.ui.FavoriteDraft;
import app.favorites.ui.FavoriteEditPresenter;

/**
 * Keeps the favourite edit screen's presenter (first) and draft (second) across configuration
 * changes.
 */
public class EditFavoriteViewModel extends ViewModel {
    private FavoriteEditPresenter first;
    private FavoriteDraft second;

    public FavoriteEditPresenter getFirst() {
        return first;
    }

    public void setFirst(FavoriteEditPresenter first) {
        this.first = first;
    }

    public FavoriteDraft getSecond() {
        return second;
    }

    public void setSecond(FavoriteDraft second) {
        this.second = second;
    }
}
