/*
 * Sends search text that looks like a latitude and longitude pair to a dedicated GPS engine, and
 * all other text to a delegate SearchService. For a match, it rewrites the pair into a normalized
 * string and wraps the request listener in a GpsSearchRequest. That object both receives the
 * engine's callbacks and is returned to the caller as the cancellable request. Callbacks name this
 * service, not the engine, as the source passed to the request listener.
 */
package com.fenlerix.coyote.maps.services.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchRequest;
import com.fenlerix.coyote.services.search.SearchRequestListener;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.fenlerix.coyote.services.search.SearchService;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GPSInterceptorSearchService implements SearchService {

    /**
     * Matches the whole string: a latitude up to 90 and a longitude up to 180 in absolute value,
     * each with an optional minus sign and dot or comma decimals, separated by a comma, a
     * semicolon or whitespace with optional spaces around it. The values 90 and 180 allow only
     * zero decimals.
     */
    private static final Pattern COORDINATES = Pattern.compile("^(-?[1-8]?\\d(?:[.,]\\d+)?|-?90?(?:[.,]0+)?)\\s*(?:[,;]|\\s)\\s*(-?(?:1[0-7]|[1-9])?\\d(?:[.,]\\d+)?|-?180(?:[.,]0+)?)$");
    private class GpsSearchRequest implements SearchRequest, SearchListener {
        private SearchRequestListener requestListener;
        private SearchService service;

        public GpsSearchRequest(SearchRequestListener requestListener, SearchService service) {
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
            // Cancels the whole GPS engine rather than only this request.
            gpsEngine.cancel();
        }
    }

    private SearchService delegate;
    private SearchEngine gpsEngine;

    public GPSInterceptorSearchService(SearchService delegate, SearchEngine gpsEngine) {
        this.delegate = delegate;
        this.gpsEngine = gpsEngine;
    }

    @Override
    public SearchRequest search(String searchString, SearchRequestListener requestListener) {
        SearchRequest request = null;
        Matcher coordinates = COORDINATES.matcher(searchString);
        if (coordinates.matches()) {
            // Example: "48.85, 2.35" gives the groups "48.85" and "2.35", which become "48,85
            // 2,35", with dots turned into commas and a single space as separator.
            String gpsSearchString = (coordinates.group(1) + " " + coordinates.group(2)).replace(".", ",");
            GpsSearchRequest gpsSearchRequest = new GpsSearchRequest(requestListener, this);
            gpsEngine.search(gpsSearchString, gpsSearchRequest, SearchResultType.GPS_LOCATION);
            request = gpsSearchRequest;
        } else {
            // Any text that fails the whole-string match goes to the delegate unchanged, including
            // coordinates with leading or trailing spaces.
            request = delegate.search(searchString, requestListener);
        }
        return request;
    }
}
