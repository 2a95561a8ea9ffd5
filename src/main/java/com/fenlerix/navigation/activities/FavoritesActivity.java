/*
 * Runs the favourites list screen. onCreate creates the list presenter and binds the page to it,
 * and the presenter listens to the favourites only while the screen is resumed. Item callbacks
 * pass choices to DestinationManager: selecting a favourite either starts navigation or goes to
 * addFavorite. onEdit asks a question through a queued dialog before removeFavorite hands the
 * favourite to the presenter.
 */
package com.fenlerix.navigation.activities;

import android.os.Bundle;
import android.text.TextUtils;

import app.activityrequest.RequestDispatcher;
import app.navigation3.DestinationManager;
import dialog.DialogBuilder;
import dialog.DialogHost;
import app.favorites.ui.FavoriteItemViewModel;
import app.favorites.ui.FavoritesListViewModel;
import logging.LoggerFacade;
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;
import app.resources4.StringResources;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.MenuActivity;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.destination.Destination;

import org.koin.java.KoinJavaComponent;

public class FavoritesActivity extends MenuActivity implements FavoritesListViewModel.FavoritesListView, FavoriteItemViewModel.FavoriteItemListener {

    public static final int DEFAULT_MODE;
    /**
     * Created in setupFavoritesPresenter, so it is null until onCreate has run.
     */
    private FavoritesListViewModel favoritesPresenter;

    static {
        DEFAULT_MODE = 0;
    }

    protected void setupFavoritesPresenter() {
        CoyoteApplication coyoteApplication = (CoyoteApplication) getApplication();
        FavoritesManager favoritesManager = KoinJavaComponent.get(FavoritesManager.class);

        favoritesPresenter = new FavoritesListViewModel(favoritesManager, this);
        ((NavigationApplicationModuleFactory) coyoteApplication.getModuleFactory()).getNavigationViewFactory()
                .createFavoriteViewBinder().favoriteDestinationPage(this, favoritesPresenter);
    }
    /**
     * For example, a HOME favourite shows the localized favorite_home string whatever its stored
     * name; OTHERS and any other type fall back to getName().
     */
    private String favoriteLabel(Favorite favorite) {
        final Favorite.FavoriteType type = favorite.getType();

        if (type == Favorite.FavoriteType.HOME) {
            return getString(StringResources.favorite_home);
        } else if (type == Favorite.FavoriteType.WORK) {
            return getString(StringResources.favorite_work);
        } else {
            return favorite.getName();
        }
    }

    /**
     * Static entry used by the dialog's positive button; it passes the favourite to the
     * presenter's showDeleteResult.
     */
    public static void removeFavorite(FavoritesActivity activity, Favorite favorite) {
        activity.favoritesPresenter.showDeleteResult(favorite);
    }

    @Override
    public void onDone() {
        // Cancels navigation through DestinationManager; the screen itself is not finished here.
        KoinJavaComponent.get(DestinationManager.class).cancelNavigation();
    }

    @Override
    public void onDelete(Favorite favorite) {
        CoyoteApplication coyoteApplication = (CoyoteApplication) getApplicationContext();
        DestinationManager destinationPresenter = KoinJavaComponent.get(DestinationManager.class);
        destinationPresenter.addFavorite(favorite);
    }

    @Override
    public void onEdit(Favorite favorite) {
        CoyoteApplication coyoteApplication = (CoyoteApplication) getApplicationContext();
        DialogBuilder dialogBuilder = KoinJavaComponent.get(DialogHost.class).getDialogBuilder();
        // Stays empty when the favourite has no destination or address, so the message is then the
        // label followed by a bare newline.
        String address = "";
        if (favorite.getDestination() != null && favorite.getDestination().getAddress() != null) {
            address = LoggerFacade.joinAddressLines(LoggerFacade.addressLabels(favorite.getDestination().getAddress()));
        }
        // The title is the delete question in upper case, and the message is the label plus the
        // address. Only the positive button runs removeFavorite; the close button carries only its
        // text.
        dialogBuilder.setType(DialogType.QUESTION)
                .setAnimated()
                .setPositiveButton("validate_button", ignored -> removeFavorite(this, favorite))
                .setTitleText(getString(StringResources.favorite_delete_question).toUpperCase())
                .setMessage(favoriteLabel(favorite) + "\n" + address)
                .setNegativeButtonText("close_button");
        KoinJavaComponent.get(RequestDispatcher.class).enqueueDialog(dialogBuilder.create());
    }

    @Override
    public void onSelect(Favorite favorite) {
        CoyoteApplication coyoteApplication = (CoyoteApplication) getApplicationContext();
        DestinationManager dm = KoinJavaComponent.get(DestinationManager.class);
        Destination dest = favorite.getDestination();
        // Favorites without a destination are ignored. An empty first address line goes to
        // addFavorite; otherwise navigation starts.
        if (dest != null) {
            // An address whose first line is null or empty counts as incomplete, since
            // TextUtils.isEmpty is true for both.
            if (dest.getAddress() == null || TextUtils.isEmpty(dest.getAddress().getLine1())) {
                dm.addFavorite(favorite);
            } else {
                // The activity finishes only when the callback's request code is non-zero.
                dm.navigateTo(dest, (requestCode, data) -> {
                    if (requestCode != 0) {
                        finish();
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFavoritesPresenter();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens to the favourites while the screen is resumed; onPause stops it.
        favoritesPresenter.startListening();
    }

    @Override
    protected void onPause() {
        super.onPause();
        favoritesPresenter.stopListening();
    }

}
