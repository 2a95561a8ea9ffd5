package com.fenlerix.androidCommons.favorites;

/**
 * Listener for the favorite bar.
 */
public interface FavoriteBarListener {
    void onFavoriteChanged(boolean saved);
}
