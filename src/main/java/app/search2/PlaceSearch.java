/*
 * Runs one full place search and turns the result page into SearchResult items sorted by distance
 * from the last known position. search configures and executes the request, and its callback goes
 * through handleResultPage. That method either reports a mapped error or filters the page to
 * PlaceLink items, wraps each in a PlaceSearchResult with the search type, sorts them and hands
 * the list to the listener. PlaceSearchResult reads the address, position and name from the
 * wrapped PlaceLink each time it is asked.
 */
package app.search2;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.DiscoveryResult;
import com.here.android.mpa.search.DiscoveryResultPage;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.PlaceLink;
import com.here.android.mpa.search.Request;
import com.here.android.mpa.search.RichTextFormatting;
import com.here.android.mpa.search.SearchRequest;

import com.fenlerix.coyote.services.position.PositionHelper;
import app.position.speed.PositionService;
import com.fenlerix.coyote.maps.services.search.SearchEngine;
import com.fenlerix.coyote.maps.services.search.SearchListener;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public final class PlaceSearch implements SearchStrategy {
    private final SearchResultType type;
    private final SearchEngine callback;
    private final SearchListener listener;
    private final PositionService positionProvider;
    private final SearchResultQuality quality;
    private SearchRequest searchRequest;

    /**
     * When the code is NONE but the page is null, nothing is sent, so the listener gets neither
     * results nor an error.
     */
    public static void handleResultPage(PlaceSearch placeSearch, DiscoveryResultPage page, ErrorCode code) {
        SearchEngine engine = placeSearch.callback;
        SearchListener searchListener = placeSearch.listener;

        if (code != ErrorCode.NONE) {
            searchListener.onError(engine, ErrorCodeMapper.toSearchErrorCode(code));
        } else {
            // Read when the page arrives rather than when the search started, so the sort uses the
            // newest fix.
            DynamicMapPosition lastKnownPosition = placeSearch.positionProvider.getLastKnownPosition();
            if (page != null) {
                // Only PlaceLink items pass, which is what lets PlaceSearchResult cast to
                // PlaceLink; other discovery items are dropped. Sorting comes after wrapping
                // because PositionComparator casts its arguments to PlaceSearchResult.
                List<SearchResult> places =
                        StreamSupport.stream(page.getItems())
                                .filter(result -> result instanceof PlaceLink)
                                .map(result -> toSearchResult(placeSearch, result))
                                .sorted(new PositionComparator(lastKnownPosition))
                                .collect(Collectors.toList());
                searchListener.onResults(engine, new java.util.ArrayList<>(places), placeSearch.quality);
            }
        }

    }

    PlaceSearch(PositionService positionProvider, SearchListener listener, SearchResultType type, SearchResultQuality quality, SearchEngine callback) {
        this.positionProvider = positionProvider;
        this.listener = listener;
        this.type = type;
        this.quality = quality;
        this.callback = callback;
    }

    @Override
    public final void search(String query) {
        this.searchRequest = new SearchRequest(query);
        DynamicMapPosition position = this.positionProvider.getLastKnownPosition();
        if (position != null) {
            // Without a last known position no search area is set, and the request runs without a
            // center.
            this.searchRequest.setSearchArea(new GeoCoordinate(position.getLatitude(), position.getLongitude()), 21000000);
        }

        // Requests a collection size of 10 and plain-text formatting. DEGRADED quality switches
        // the request to offline data, and any other quality goes online.
        this.searchRequest.setCollectionSize(10);
        this.searchRequest.setRichTextFormatting(RichTextFormatting.PLAIN);
        this.searchRequest.setConnectivity(this.quality == SearchResultQuality.DEGRADED ? Request.Connectivity.OFFLINE : Request.Connectivity.ONLINE);
        this.searchRequest.execute((page, code) -> handleResultPage(this, page, code));
    }

    public static PlaceSearch.PlaceSearchResult toSearchResult(PlaceSearch placeSearch, DiscoveryResult result) {
        return new PlaceSearch.PlaceSearchResult(result, placeSearch.type);
    }

    @Override
    public final void cancel() {
        // searchRequest is set only in search, so cancel relies on search having run first.
        this.searchRequest.cancel();
    }

    public static final class PlaceSearchResult implements SearchResult {
        private final DiscoveryResult discoveryResult;
        private final SearchResultType type;

        PlaceSearchResult(DiscoveryResult link, SearchResultType category) {
            this.discoveryResult = link;
            this.type = category;
        }

        @Override
        public final Address getAddress() {
            // CONTACT searches tag the address as CONTACT, and every other type uses NONE.
            AddressPoiType poiType = this.type == SearchResultType.CONTACT ? AddressPoiType.CONTACT : AddressPoiType.NONE;
            DiscoveryResult place = (PlaceLink) this.discoveryResult;
            String name = place.getTitle();
            // Example: with the title "Cafe Nord" and a vicinity of "Cafe Nord 12", a line
            // separator and "Lyon", the index is 1 and the town is "Lyon". A one-line vicinity
            // "Lyon" gives index 0 and also the town "Lyon".
            String[] vicinity = place.getVicinity().split(System.getProperty("line.separator"));
            // skip the first line when it only repeats the title
            int index = vicinity.length > 1 && vicinity[0].startsWith(name) ? 1 : 0;
            String town = vicinity[index];

            // The title becomes the second Address field and the chosen line the third, while the
            // other fields stay null.
            return new Address(null, name, town, null, poiType);
        }

        @Override
        public final Position getPosition() {
            PlaceLink place = (PlaceLink) this.discoveryResult;
            // Builds a new Position from the link's coordinates on every call.
            return PositionHelper.createPosition(place.getPosition().getLatitude(), place.getPosition().getLongitude());
        }

        @Override
        public final Destination getDestination() {
            // Recomputes the address and the position on every call instead of caching them.
            return new DefaultDestination(this.getAddress(), this.getPosition());
        }

        @Override
        public final String getName() {
            return this.discoveryResult.getTitle();
        }

        @Override
        public final SearchResultType getType() {
            return this.type;
        }

        @Override
        public final boolean isContact() {
            return this.type == SearchResultType.CONTACT;
        }

        @Override
        public final boolean isFavorite() {
            return false;
        }

        @Override
        public final boolean isHistory() {
            return false;
        }

        @Override
        public final boolean isHomeFavorite() {
            return false;
        }

        @Override
        public final boolean isWorkFavorite() {
            return false;
        }
    }
}
