package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

/**
 * In DefaultSearchPageModel, startSearch runs the refined searcher; submitSearch and refineSearch
 * run the main one.
 */
public interface SearchPageModel {
    void cancelRefinement();

    String getCurrentQuery();

    SearchErrorCode getErrorCode();

    List<SearchResult> getResults();

    SearchPageModel$SearchState getSearchState();

    SearchPageModel$SearchType getSearchType();

    boolean isDegraded();

    void refineSearch(String str);

    void selectResult(SearchResult searchResult);

    void setListener(SearchPageModel$SearchPageModelListener searchPageModelListener);

    void startSearch(String str);

    void submitSearch(String str);
}
