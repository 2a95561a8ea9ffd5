package com.fenlerix.androidCommons.viewModel.search;

/**
 * Refined and mixed searchers report null before their first search.
 */
public enum SearchPageModel$SearchState {
    EMPTY,
    SEARCHING,
    RESULTS,
    NO_RESULTS,
    ERROR
}
