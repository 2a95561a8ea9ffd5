/*
 * Supplies the primary and secondary favorite-shortcut view models.
 */
package com.fenlerix.androidCommons.viewModel.nav;

public interface FavoriteShortcutViewModelProvider {
    FavoriteShortcutViewModel getPrimaryShortcut();
    FavoriteShortcutViewModel getSecondaryShortcut();
}
