package com.fenlerix.androidCommons.viewModel.maincontainer;

/**
 * Marker interface to indicate a ViewModel displays the menu.
 */
public interface MenuDisplayer {
}
