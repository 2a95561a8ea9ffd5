/*
 * Holds the favorites list for the favorites screen and rebuilds it from the FavoritesManager on
 * every manager callback and when listening starts or stops. Each rebuild copies the manager's
 * favorites, places the home and work entries captured at construction at set positions, then
 * fires binding notifications. Row actions from FavoriteItemViewModel arrive through the
 * FavoriteItemListener methods and are passed to the view, which every call casts to
 * FavoritesActivity. Deletion goes through showDeleteResult, which removes, rebuilds and then
 * shows a timed result dialog.
 */
package app.favorites.ui;

import androidx.databinding.BaseObservable;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.navigation.activities.BeepFeedbackAction;
import com.fenlerix.navigation.activities.FavoritesActivity;

import app.audio2.BeepPlayer;
import app.navigation3.DestinationManager;
import app.resources4.StringResources;
import dialog.DialogBuilder;
import dialog.DialogDefaults;
import dialog.DialogHost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java8.util.stream.StreamSupport;

import org.koin.java.KoinJavaComponent;

public final class FavoritesListViewModel extends BaseObservable
        implements FavoriteItemViewModel.FavoriteItemListener,
        FavoritesManager.FavoritesListener {

    /**
     * Raw list returned directly by getFavorites2, so callers see later rebuilds in place.
     */
    private ArrayList favorites = new ArrayList();
    private FavoritesListView listener;
    private FavoritesManager repository;
    /**
     * Captured once in the constructor; later reloads reuse these objects rather than asking the
     * manager again.
     */
    private Favorite homeFavorite;
    private Favorite workFavorite;

    public FavoritesListViewModel(FavoritesManager repository, FavoritesListView listener) {
        this.listener = listener;
        this.repository = repository;
        this.homeFavorite = repository.getHomeFavorite();
        this.workFavorite = repository.getWorkFavorite();
    }

    private void reloadFavorites() {
        // Reload favorites
        Iterator<Favorite> iterator = this.repository.getFavorites().iterator();
        // The same list object is cleared and refilled rather than replaced, so the reference
        // handed out by getFavorites2 keeps following the data.
        this.favorites.clear();

        Favorite item;

        while (iterator.hasNext()) {
            item = iterator.next();
            this.favorites.add(item);
        }

        if (!repository.isFull()) {
            favorites.add(0, homeFavorite);
        }

        // Example: a list that is not full, [A, B], gives [home, work, A, B]. When full, home is
        // not added and work goes after the HOME-typed entries, so [H1, X, Y] gives [H1, work, X,
        // Y]. A list that is empty and not full gets only home.
        if (!repository.isEmpty()) {
            if (!repository.isFull()) {
                favorites.add(1, workFavorite);
            } else {
                // the work favorite goes at the index given by the number of home favorites
                int insertIndex =  (int) StreamSupport.stream(favorites).filter(HomeFavoritePredicate.INSTANCE).count();
                favorites.add(insertIndex, workFavorite);
            }
        }

        // Notifications follow the rebuild so bound views read the finished list.
        notifyPropertyChanged(232);
        notifyPropertyChanged(272);
    }

    @Override
    public void onEdit(Favorite item) {
        if (listener != null) {
            ((FavoritesActivity) listener).onEdit(item);
        }
    }

    @Override
    public void onDelete(Favorite item) {
        if (listener != null) {
            CoyoteApplication applicationContext = (CoyoteApplication) ((FavoritesActivity) listener).getApplicationContext();
            DestinationManager destinationManager = KoinJavaComponent.get(DestinationManager.class);
            destinationManager.addFavorite(item);
        }
    }

    @Override
    public void onSelect(Favorite item) {
        if (listener != null) {
            ((FavoritesActivity) listener).onSelect(item);
        }
    }

    public void close() {
        if (listener != null) {
            ((FavoritesActivity) listener).finish();
        }
    }

    @Override
    public void onDone() {
        if (listener != null) {
            // Navigation is cancelled only when a view is attached.
            KoinJavaComponent.get(DestinationManager.class).cancelNavigation();
        }
    }

    @Override
    public void onFavoriteTypeChanged(Favorite.FavoriteType type) {
        reloadFavorites();
    }

    /**
     * The list is loaded as listening starts, so it shows the favourites saved meanwhile.
     */
    public void startListening() {
        repository.addListener(this);
        reloadFavorites();
    }

    public void stopListening() {
        // Reloads once more after unregistering, so the list matches the manager at that moment
        // even though no further callbacks arrive.
        repository.removeListener(this);
        reloadFavorites();
    }

    @Override
    public void onFavoritesReset() {
        reloadFavorites();
    }

    @Override
    public void onFavoriteAdded(Favorite newFav) {
        reloadFavorites();
    }

    @Override
    public void onFavoriteRemoved(Favorite unFav) {
        reloadFavorites();
    }

    @Override
    public void onFavoriteListUpdated() {
        reloadFavorites();
    }

    public List<Favorite> getFavorites2() {
        return this.favorites;
    }

    public void showDeleteResult(Favorite favorite) {
        // Removal runs before the reload, so after a successful removal the rebuilt list no longer
        // holds the item.
        boolean deletionStatus = repository.removeFavorite(favorite);

        reloadFavorites();
        if (listener != null) {
            DialogBuilder builder = KoinJavaComponent.get(DialogHost.class).getDialogBuilder();
            BeepPlayer beepPlayer = KoinJavaComponent.get(BeepPlayer.class);
            // The status chooses the dialog: true gives a MESSAGE with the success text, false an
            // ERROR with the failure text, and the beep feedback receives the same status.
            builder.setType(deletionStatus ? DialogType.MESSAGE : DialogType.ERROR)
                    .setMessageResource(deletionStatus ? StringResources.favorite_successfully_deleted : StringResources.favorite_not_deleted)
                    .setPositiveButtonText("validate_button")
                    .setOnCancel(new BeepFeedbackAction(deletionStatus, beepPlayer))
                    .setDuration(DialogDefaults.TIMEOUT);
            builder.show(builder.create());
        }
    }

    public boolean isEmpty2() {
        // After any reload with a manager that is not full, the list holds at least the home
        // entry, so this returns false.
        return this.favorites == null || this.favorites.isEmpty();
    }

    public interface FavoritesListView {
    }

}
