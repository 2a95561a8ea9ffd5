package com.fenlerix.android.mobile.app;

import android.content.res.Configuration;
import android.view.View;

import favorites.FavoritesQuickPanelViewModel;

/**
 * Activates the presenter when the docked menu is opened or the screen is in landscape.
 */
public final class OrientationAwareViewHolder {
    public final FavoritesQuickPanelViewModel presenter;
    public final View view;

    public OrientationAwareViewHolder(FavoritesQuickPanelViewModel presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }

    /**
     * The presenter stays active whenever either condition holds. It is only inactive in
     * non-landscape with the docked menu closed.
     */
    public final void updateOrientation(boolean dockedMenuOpened) {
        // 2 is Configuration.ORIENTATION_LANDSCAPE
        boolean active = dockedMenuOpened || this.view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        this.presenter.setActive(active);
    }
}
