/*
 * Holds the two views of one favorite list row, its container and the swipe layout from the swipe
 * layout library, both given at construction.
 */
package com.fenlerix.android.viewfactory.favorites;

import android.view.ViewGroup;

import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Root view of FavoriteItem.
 */
public class FavoriteItemView {
    private ViewGroup container;
    /**
     * Final, so a row's swipe layout cannot be replaced after construction.
     */
    private final SwipeLayout swipeLayout;

    public FavoriteItemView(ViewGroup container, SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
        this.container = container;
    }

    public final ViewGroup getContainer() {
        return this.container;
    }

    public final SwipeLayout getSwipeLayout() {
        return this.swipeLayout;
    }
}
