/*
 * Supplies the quick panel's two favorite slots: the primary slot is HOME and the secondary slot
 * is WORK. Each call builds a new FavoriteViewModel over the panel's favorites manager, read at
 * the time of the call. The panel's initView must therefore have set that manager first.
 */
package com.fenlerix.navigation.views.panel;

import app.favorites.FavoriteViewModelProvider;
import app.favorites.FavoriteViewModel;
import app.favorites.FavoriteViewState;

import com.fenlerix.coyote.model.favorites.Favorite;

final class QuickPanelFavoriteProvider implements FavoriteViewModelProvider {

    /**
     * Read on each call, so a later change to panel.favorites is seen by the next view model
     * built.
     */
    final QuickPanel panel;

    QuickPanelFavoriteProvider(QuickPanel panel) {
        this.panel = panel;
    }

    @Override
    public final FavoriteViewState getPrimaryViewModel() {
        return new FavoriteViewModel(panel.favorites, Favorite.FavoriteType.HOME);
    }

    @Override
    public final FavoriteViewState getSecondaryViewModel() {
        return new FavoriteViewModel(panel.favorites, Favorite.FavoriteType.WORK);
    }
}
