/*
 * Wraps the root view group of the favorites screen, stored at construction.
 */
package com.fenlerix.android.viewfactory.favorites;

import android.view.ViewGroup;

/**
 * Root view of favorites.
 */
public class FavoritesView {
    private ViewGroup container;

    public FavoritesView(ViewGroup container) {
        this.container = container;
    }
}
