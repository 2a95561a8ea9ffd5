/*
 * Accepts a container and keeps no state.
 */
package com.fenlerix.navigation.views.favorites;

import android.view.ViewGroup;

public class FavoritesView {

    public FavoritesView(ViewGroup container) {

    }
}
