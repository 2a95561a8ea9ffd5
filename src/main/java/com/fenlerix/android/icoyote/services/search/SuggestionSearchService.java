package com.fenlerix.android.icoyote.services.search;

import com.fenlerix.androidCommons.viewModel.search.SearchEngine;
import com.fenlerix.coyote.services.search.SearchRequest;
import com.fenlerix.coyote.services.search.SearchRequestListener;
import com.fenlerix.coyote.services.search.SearchService;

/**
 * {@link SearchService} based on the suggestion search of a {@link SearchEngine} - actual work is done in the
 * {@link SuggestionSearchRequest} .
 */
public class SuggestionSearchService implements SearchService {

    SearchEngine searchEngine;

    public SuggestionSearchService(SearchEngine searchEngine) {
        this.searchEngine = searchEngine;
    }

    @Override
    public SearchRequest search(String query, SearchRequestListener listener) {
        // The request is also the engine's listener, so results reach the caller's listener
        // through it.
        SuggestionSearchRequest request = new SuggestionSearchRequest(this, listener, this);
        // The request is returned right away and filled later by the engine.
        searchEngine.search(query, request);
        return request;
    }

}
