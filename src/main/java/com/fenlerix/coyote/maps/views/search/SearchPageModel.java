package com.fenlerix.coyote.maps.views.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import app.searchmodel.SearchModel;

import java.util.List;

/**
 * Only one search is current at a time. The getters describe that search, and starting a refined
 * search replaces it.
 */
public interface SearchPageModel {

    /**
     * the types of search.
     */
    enum SearchType {
        HISTORY,
        MIXED_SEARCH,
        REFINED_SEARCH
    }

    /**
     * Lifecycle of the current search, as returned by getSearchState().
     */
    enum SearchState {
        SEARCHING,
        RESULTS,
        NO_RESULTS,
        ERROR
    }

    /**
     * Neither callback carries data. Listeners read query, results, state and error code back from
     * the model.
     */
    interface SearchListener {
        /**
         * called when a search begins
         */
        void onSearchStarted();

        /**
         * called when a search ends.
         */
        void onSearchFinished();
    }

    /**
     * clears listeners and releases the current search.
     */
    void destroy();

    /**
     * Removes the given result from the current results.
     */
    void removeResult(SearchResult result);

    /**
     * Stores the result's destination as a favorite under the result's name.
     */
    void saveFavorite(SearchResult result);

    /**
     * Starts a refined search for the given model, cancelling the current search.
     */
    void startRefinedSearch(SearchModel model);

    /**
     * cancels a running refined search and returns to the local search.
     */
    void cancelRefinedSearch();

    /**
     * @return the error code of the current search
     */
    SearchErrorCode getErrorCode();

    /**
     * @return retrieve the current query of this module
     */
    String getQuery();

    /**
     * @return the results of the current search.
     */
    List<SearchResult> getResults();

    /**
     * @return the type of the current search.
     */
    SearchType getSearchType();

    /**
     * @return the current state of this model
     */
    SearchState getSearchState();

    /**
     * @return true if a search is currently running.
     */
    boolean isLoading();

    /**
     * Search the model for the given query.
     */
    void search(String query);

    /**
     * Same as {@link #search(String)}, with notification turned off.
     */
    void searchQuietly(String query);

}
