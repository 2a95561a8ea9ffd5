/*
 * Searcher that routes to one of two searchers by query length: texts of at least three
 * characters, or any text submitted with the search button, go to the long-query searcher, the
 * rest to the short-query one. Every getter re-selects using the last query, and both searchers
 * share the same listener.
 */
package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

public class MinLengthSearcher implements Searcher {

    private Searcher longQuerySearcher;
    private Searcher shortQuerySearcher;
    private int minLength;
    private String query = "";
    /**
     * Set from triggeredBySearchButton on each search, so a later typed search clears it.
     */
    private boolean forcePrimary = false;

    public MinLengthSearcher(Searcher longQuerySearcher, Searcher shortQuerySearcher) {
        this.longQuerySearcher = longQuerySearcher;
        this.shortQuerySearcher = shortQuerySearcher;
        this.minLength = 3;
    }

    @Override
    public final SearchPageModel.SearchType getSearchType() {
        return selectSearcher().getSearchType();
    }

    @Override
    public final String getText() {
        return this.query;
    }

    @Override
    public final SearchErrorCode getErrorCode() {
        return selectSearcher().getErrorCode();
    }

    @Override
    public final SearchPageModel.SearchState getState() {
        return selectSearcher().getState();
    }

    @Override
    public final boolean isLoading() {
        return selectSearcher().isLoading();
    }

    @Override
    public final void search(String text, boolean triggeredBySearchButton) {
        this.query = text;
        this.forcePrimary = triggeredBySearchButton;
        selectSearcher().search(text, triggeredBySearchButton);
    }

    @Override
    public final void refresh() {
        selectSearcher().refresh();
    }

    @Override
    public final void addListener(Searcher.ASearchListener listener) {
        this.longQuerySearcher.addListener(listener);
        this.shortQuerySearcher.addListener(listener);
    }

    @Override
    public final List<SearchResult> getResults() {
        return selectSearcher().getResults();
    }

    private Searcher selectSearcher() {
        // Example: "ab" typed uses the short searcher, "abc" typed the long one, "ab" submitted
        // the long one. Text must not be null, since its length is read.
        if (this.forcePrimary) {
            return this.longQuerySearcher;
        }
        if (this.query.length() >= this.minLength) {
            return this.longQuerySearcher;
        }
        return this.shortQuerySearcher;
    }
}
