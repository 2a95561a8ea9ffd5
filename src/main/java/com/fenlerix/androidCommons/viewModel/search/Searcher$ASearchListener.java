package com.fenlerix.androidCommons.viewModel.search;

/**
 * Callbacks for the start and the end of a search.
 */
public interface Searcher$ASearchListener {

        void onSearchStarted();
        void onSearchFinished();
    }
