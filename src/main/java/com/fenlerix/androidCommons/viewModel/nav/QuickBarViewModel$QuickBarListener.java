package com.fenlerix.androidCommons.viewModel.nav;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.Favorite.FavoriteType;

/**
 * Receives forwarded taps; QuickBarViewModel calls it without a null check, so it must be set
 * before any input arrives.
 */
public interface QuickBarViewModel$QuickBarListener {

    /**
     * Favorite selected
     *
     * @param type type (HOME/WORK) of the favorite
     */
    void onFavoriteSelected(Favorite.FavoriteType type);

    /**
     * Favorite long pressed
     *
     * @param type type (HOME/WORK) of the favorite
     */
    void onFavoriteLongPressed(Favorite.FavoriteType type);

    /**
     * Search pressed
     */
    void onSearchPressed();

    /**
     * Voice pressed
     */
    void onVoicePressed();

    /**
     * Settings pressed
     */
    void onSettingsPressed();
}
