package com.fenlerix.androidCommons.viewModel.search;

/**
 * Both callbacks can fire several times during one search call.
 */
public interface SearchPageModel$SearchPageModelListener {
    void onResultsChanged();

    void onStateChanged();
}
