package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

/*
 * A searcher can be queried and refreshed, and gives access to its state, error code, text and results.
 */
public interface Searcher {

    SearchPageModel.SearchType getSearchType();

    /**
     * The listener is told when a search starts and when it finishes.
     */
    void addListener(Searcher.ASearchListener searchListener);

    /**
     * Runs a search for refinedQuery. Results and state are then read through the getters below.
     */
    void search(String refinedQuery, boolean b);

    /**
     * Retrieve the text used in the current search
     * @return the text used in the current search
     */
    String getText();

    /**
     * Retrieve the current error code
     * @return the error code
     */
    SearchErrorCode getErrorCode();

    /**
     * Retrieve the current status of this searcher
     *
     * @return the current searcher state
     */
    SearchPageModel.SearchState getState();

    /**
     * Retrieve the current list of results
     *
     * @return the current results
     */
    List<SearchResult> getResults();

    /**
     * Retrieve the current request status
     *
     * @return true if this searcher is currently loading
     */
    boolean isLoading();

    /**
     * Runs the searcher again without taking new text.
     */
    void refresh();

    /**
     * Callbacks for the start and the end of a search.
     */
    public interface ASearchListener {

            void onSearchStarted();
            void onSearchFinished();
        }
}
