package com.fenlerix.androidCommons.viewModel.maincontainer;

/**
 * Marker interface to indicate a ViewModel displays the road book.
 */
public interface JalveNorDisplayer {
}
