/*
 * Runs one text auto-suggest request and reports to the SearchListener either a mapped error code
 * or a list of AutoSuggestResult items. HereSearchEngine creates one instance per suggest call,
 * calls search once and may later call cancel. Both errors and results name that engine as their
 * source.
 */
package app.search2;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.AutoSuggestPlace;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Request;
import com.here.android.mpa.search.TextAutoSuggestionRequest;

import app.position.speed.PositionService;
import com.fenlerix.coyote.maps.services.search.SearchEngine;
import com.fenlerix.coyote.maps.services.search.SearchListener;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

final class AutoSuggestSearch implements SearchStrategy {
    private final SearchResultType type;
    private final SearchEngine callback;
    private final SearchListener listener;
    private final PositionService positionProvider;
    private final SearchResultQuality quality;
    /**
     * Assigned only in search, so cancel relies on search having been called first.
     */
    private TextAutoSuggestionRequest request;

    AutoSuggestSearch(PositionService positionProvider, SearchListener listener, SearchResultQuality quality, SearchResultType type, SearchEngine callback) {
        this.positionProvider = positionProvider;
        this.listener = listener;
        this.quality = quality;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void search(String query) {
        request = new TextAutoSuggestionRequest(query);
        // Centring on the last known position is optional; with no fix, the request runs without a
        // search center.
        DynamicMapPosition position = this.positionProvider.getLastKnownPosition();
        if (position != null) {
            request.setSearchCenter(new GeoCoordinate(position.getLatitude(), position.getLongitude()));
        }
        request.setCollectionSize(10);
        // DEGRADED quality forces an offline lookup, and every other quality goes online.
        request.setConnectivity(this.quality == SearchResultQuality.DEGRADED ? Request.Connectivity.OFFLINE : Request.Connectivity.ONLINE);
        request.execute(((results, code) -> {
            // Any code other than NONE is reported as an error and no results are sent. A code
            // missing from ErrorCodeMapper reaches the listener as null.
            if (code != ErrorCode.NONE) {
                this.listener.onError(callback, ErrorCodeMapper.toSearchErrorCode(code));
            } else {
                // Duplicates are dropped first and then only AutoSuggestPlace items are kept, so
                // the casts in the map step cannot fail. Each result carries the type given to
                // this search at construction.
                List<AutoSuggestResult> places =
                        StreamSupport.stream(results)
                                .distinct()
                                .filter(AutoSuggestPlaceFilter.INSTANCE)
                                .map(suggest ->
                                        new AutoSuggestResult
                                                (
                                                        suggest.getTitle(),
                                                        ((AutoSuggestPlace) suggest).getVicinity(),
                                                        ((AutoSuggestPlace) suggest).getPosition(),
                                                        this.type
                                                )
                                )
                                .collect(Collectors.toList());
                // An empty list is still delivered as results rather than as an error.
                this.listener.onResults(this.callback, new java.util.ArrayList<>(places), this.quality);
            }
        }));
    }

    @Override
    public final void cancel() {
        request.cancel();
    }
}
