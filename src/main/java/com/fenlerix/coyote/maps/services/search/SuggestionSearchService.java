/*
 * Adapts a SearchEngine's suggest call to the SearchService request model. Each search creates a
 * SuggestionSearchRequest that receives the engine callbacks and forwards them to the request
 * listener, naming this service as the source. The same object is returned so the caller can
 * cancel it.
 */
package com.fenlerix.coyote.maps.services.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchRequest;
import com.fenlerix.coyote.services.search.SearchRequestListener;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchService;

import java.util.List;

public class SuggestionSearchService implements SearchService {
    private class SuggestionSearchRequest implements SearchRequest, SearchListener {
        private SearchRequestListener requestListener;
        private SearchService service;

        public SuggestionSearchRequest(SearchRequestListener requestListener, SearchService service) {
            this.requestListener = requestListener;
            this.service = service;
        }

        @Override
        public void onError(SearchEngine engine, SearchErrorCode reason) {
            requestListener.onRequestFailed(this.service, reason);
        }

        @Override
        public void onResults(SearchEngine engine, List<SearchResult> results, SearchResultQuality quality) {
            requestListener.onRequestComplete(this.service, results, quality);
        }

        @Override
        public void cancel() {
            // Cancels the whole engine rather than this request alone.
            engine.cancel();
        }
    }

    private SearchEngine engine;

    public SuggestionSearchService(SearchEngine engine) {
        this.engine = engine;
    }

    @Override
    public SearchRequest search(String searchString, SearchRequestListener requestListener) {
        SuggestionSearchRequest request = new SuggestionSearchRequest(requestListener, this);
        // Uses suggest, not search, so the engine's suggestion path serves every query; the text
        // is passed on unchanged.
        this.engine.suggest(searchString, request);
        return request;
    }
}
