package com.fenlerix.androidCommons.viewModel.search;

/**
 * One value per searcher: HistorySearcher, MixedSearcher, RefinedSearcher; MinLengthSearcher
 * reports its delegate's.
 */
public enum SearchPageModel$SearchType {
    HISTORY,
    MIXED_SEARCH,
    REFINED_SEARCH
}
