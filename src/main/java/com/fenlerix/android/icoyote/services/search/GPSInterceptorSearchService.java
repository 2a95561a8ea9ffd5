package com.fenlerix.android.icoyote.services.search;

import com.fenlerix.androidCommons.viewModel.search.SearchEngine;
import com.fenlerix.coyote.services.search.SearchRequest;
import com.fenlerix.coyote.services.search.SearchRequestListener;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.fenlerix.coyote.services.search.SearchService;

/**
 * {@link SearchService} that runs a GPS location search for queries made of GPS coordinates
 * and delegates any other query.
 */
public class GPSInterceptorSearchService implements SearchService {
    private SearchService delegate;

    SearchEngine searchEngine;

    public GPSInterceptorSearchService(SearchService delegate, SearchEngine searchEngine) {
        this.delegate = delegate;
        this.searchEngine = searchEngine;
    }

    @Override
    public SearchRequest search(String query, SearchRequestListener listener) {
        // latitude and longitude separated by a comma, a semicolon or whitespace
        if (query.matches("^(-?[1-8]?\\d(?:[.,]\\d+)?|-?90?(?:[.,]0+)?)\\s*(?:[,;]|\\s)\\s*(-?(?:1[0-7]|[1-9])?\\d(?:[.,]\\d+)?|-?180(?:[.,]0+)?)$")) {
            // transform coordinates into a more "friendly" format
            String fixedQuery = query.replace(";", " ").replace(".", ",");
            GpsSearchRequest gpsSearchRequest = new GpsSearchRequest(this, listener, this);
            searchEngine.search(fixedQuery, gpsSearchRequest, SearchResultType.GPS_LOCATION);
            return gpsSearchRequest;
        }
        // Any query that is not a coordinate pair goes to the delegate unchanged.
        return delegate.search(query, listener);
    }
}
