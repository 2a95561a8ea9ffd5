/*
 * Holds the parent view group of an add-favorite list item, set at construction and returned by
 * getParent.
 */
package com.fenlerix.android.viewfactory.favorites;

import android.view.ViewGroup;

/**
 * Add favorite item view.
 */
public class AddFavoriteItemView {
    private ViewGroup parent;

    public AddFavoriteItemView(ViewGroup parent) {
        this.parent = parent;
    }

    public final ViewGroup getParent() {
        return parent;
    }
}
