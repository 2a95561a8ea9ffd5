/*
 * Keeps a favorite item's container and its SwipeLayout together, so callers reach both from one
 * object. The swipe layout is fixed at construction.
 */
package com.fenlerix.navigation.views.favorites;

import android.view.ViewGroup;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class FavoriteItemView {

    private ViewGroup container;

    private final SwipeLayout swipeLayout;

    public FavoriteItemView(ViewGroup container, SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public SwipeLayout getSwipeLayout() {
        return swipeLayout;
    }
}
