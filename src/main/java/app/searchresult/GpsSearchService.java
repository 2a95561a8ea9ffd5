/*
 * Sends text that is exactly a latitude/longitude pair to a coordinate SearchEngine as a
 * GPS_LOCATION search, and sends everything else to a fallback SearchService. For a match, the
 * returned GpsSearchRequest does two jobs: it is the caller's cancel handle and the listener that
 * turns engine callbacks into SearchRequestListener calls. Those calls name this service as the
 * source.
 */
package app.searchresult;

import com.fenlerix.coyote.maps.services.search.SearchEngine;
import com.fenlerix.coyote.maps.services.search.SearchListener;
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

public final class GpsSearchService implements SearchService {
    /**
     * Accepts a latitude within ±90 and a longitude within ±180, with point or comma decimals,
     * separated by a comma, semicolon or whitespace. The whole string must match, so leading or
     * trailing spaces send it to the fallback, as does "91 10".
     */
    private static final Pattern COORDINATES = Pattern.compile("^(-?[1-8]?\\d(?:[.,]\\d+)?|-?90?(?:[.,]0+)?)\\s*(?:[,;]|\\s)\\s*(-?(?:1[0-7]|[1-9])?\\d(?:[.,]\\d+)?|-?180(?:[.,]0+)?)$");
    private SearchEngine coordinateSearch;
    private SearchService fallbackService;

    public GpsSearchService(final SearchService fallbackService, final SearchEngine coordinateSearch) {
        this.fallbackService = fallbackService;
        this.coordinateSearch = coordinateSearch;
    }

    @Override
    public final SearchRequest search(final String s, final SearchRequestListener searchRequestListener) {
        final Matcher coordinates = COORDINATES.matcher(s);
        if (coordinates.matches()) {
            // For example, "48.85, 2.35" becomes "48,85 2,35": the values are joined by one space
            // and use comma decimals.
            final String replace = (coordinates.group(1) + " " + coordinates.group(2)).replace(".", ",");
            final GpsSearchRequest searchRequest = new GpsSearchRequest(searchRequestListener, this);
            this.coordinateSearch.search(replace, searchRequest, SearchResultType.GPS_LOCATION);
            return searchRequest;
        }
        // Text that does not match returns the fallback's own request object.
        return this.fallbackService.search(s, searchRequestListener);
    }

    private final class GpsSearchRequest implements SearchRequest, SearchListener {
        private SearchRequestListener listener;
        private SearchService service;

        public GpsSearchRequest(final SearchRequestListener listener, final SearchService service) {
            this.listener = listener;
            this.service = service;
        }

        @Override
        public final void cancel() {
            // Cancels the whole coordinate engine, not just this one request.
            GpsSearchService.this.coordinateSearch.cancel();
        }

        @Override
        public final void onError(final SearchEngine converterFactory, final SearchErrorCode searchErrorCode) {
            this.listener.onRequestFailed(this.service, searchErrorCode);
        }

        @Override
        public final void onResults(final SearchEngine converterFactory, final List<SearchResult> list, final SearchResultQuality searchResultQuality) {
            this.listener.onRequestComplete(this.service, list, searchResultQuality);
        }
    }
}
