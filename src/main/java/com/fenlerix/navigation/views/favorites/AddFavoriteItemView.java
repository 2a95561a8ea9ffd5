/*
 * Holds the container view of an add-favorite item so callers can reach it.
 */
package com.fenlerix.navigation.views.favorites;

import android.view.ViewGroup;

public class AddFavoriteItemView {
    private ViewGroup container;

    public AddFavoriteItemView(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
