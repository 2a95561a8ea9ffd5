/*
 * Runs one free-text place search through the HERE SDK and turns the returned page into
 * SearchResult objects for a SearchListener. start builds the SDK SearchRequest and hands the
 * callback to the static onResultsReceived. That method either reports the error code or keeps
 * only PlaceLink items, wraps each in an AddressSearchResult and drops those rejected by a
 * DistanceFilter. AddressSearchResult reads its name, position and address from the wrapped
 * PlaceLink each time they are asked for.
 */
package com.fenlerix.coyote.maps.here.services.search;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.maps.services.search.SearchEngine;
import com.fenlerix.coyote.maps.services.search.SearchListener;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.fenlerix.utils.StringUtils;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.DiscoveryResult;
import com.here.android.mpa.search.DiscoveryResultPage;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.PlaceLink;
import com.here.android.mpa.search.Request;
import com.here.android.mpa.search.RichTextFormatting;
import com.here.android.mpa.search.SearchRequest;

import java.util.List;

import distance.DistanceFilter;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class HereTextSearchRequest implements SearchRequestHandle {
    private final PositioningService positioningService;
    private final SearchListener listener;
    private final SearchResultType resultType;
    private final SearchResultQuality quality;
    private final SearchEngine searchEngine;
    /**
     * Created by start and replaced on every later call to start.
     */
    private SearchRequest searchRequest;

    HereTextSearchRequest(final PositioningService positioningService, SearchListener listener, SearchResultType resultType, SearchResultQuality quality, SearchEngine searchEngine) {
        this.positioningService = positioningService;
        this.listener = listener;
        this.resultType = resultType;
        this.quality = quality;
        this.searchEngine = searchEngine;
    }

    @Override
    public void cancel() {
        searchRequest.cancel();
    }

    public void start(String searchText) {
        searchRequest = new SearchRequest(searchText);
        DynamicMapPosition currentPosition = positioningService.getLastKnownPosition();
        // With no known position the request is sent without a search area.
        if (currentPosition != null) {
            GeoCoordinate creationCenter = new GeoCoordinate(currentPosition.getLatitude(), currentPosition.getLongitude());
            searchRequest.setSearchArea(creationCenter, 21000000);
        }
        // Asks the SDK for at most 10 items per page.
        searchRequest.setCollectionSize(10);
        searchRequest.setRichTextFormatting(RichTextFormatting.PLAIN);
        // Only DEGRADED selects offline connectivity; NORMAL and any other quality go online.
        searchRequest.setConnectivity(quality == SearchResultQuality.DEGRADED? Request.Connectivity.OFFLINE: Request.Connectivity.ONLINE);
        // The callback passes this request as sender, so onResultsReceived can reach its listener,
        // engine, quality and resultType.
        searchRequest.execute((page, errorCode) -> onResultsReceived(this, page, errorCode) );
    }

    /**
     * Wraps a DiscoveryResult that the casts below expect to be a PlaceLink. The favorite and
     * history flags are fixed at false, and only the contact flag follows resultType.
     */
    public static class AddressSearchResult implements SearchResult {
        private final DiscoveryResult discoveryResult;
        private final SearchResultType resultType;

        AddressSearchResult(DiscoveryResult discoveryResult, SearchResultType resultType) {
            this.discoveryResult = discoveryResult;
            this.resultType = resultType;
        }

        @Override
        public Position getPosition() {
            // The cast relies on onResultsReceived passing only PlaceLink items into this class.
            PlaceLink discoveryPlaceLink = (PlaceLink) discoveryResult;
            return PositionHelper.createPosition(discoveryPlaceLink.getPosition().getLatitude(), discoveryPlaceLink.getPosition().getLongitude());
        }

        @Override
        public Destination getDestination() {
            // Address and position are rebuilt from the PlaceLink on each call, with nothing
            // cached.
            return new DefaultDestination(getAddress(), getPosition());
        }

        @Override
        public boolean isFavorite() {
            return false;
        }

        @Override
        public boolean isHomeFavorite() {
            return false;
        }

        @Override
        public boolean isWorkFavorite() {
            return false;
        }

        @Override
        public boolean isHistory() {
            return false;
        }

        @Override
        public boolean isContact() {
            return resultType==SearchResultType.CONTACT;
        }

        @Override
        public String getName() {
            return discoveryResult.getTitle();
        }

        @Override
        public SearchResultType getType() {
            return resultType;
        }

        @Override
        public Address getAddress() {
            final AddressPoiType poiType = (resultType==SearchResultType.CONTACT)?AddressPoiType.CONTACT:AddressPoiType.NONE;
            final PlaceLink placeLink = (PlaceLink) discoveryResult;
            final String name = placeLink.getTitle();
            // Vicinity is split on the platform line separator, so each line of the SDK text
            // becomes one entry in details.
            String[] details = placeLink.getVicinity().split(System.getProperty("line.separator") );
            // True only when there are at least two lines and the first begins with the title. For
            // example, title "Gare" with vicinity lines "Gare Nord" and "2 Rue" gives length 2 and
            // a match, so 1 is passed below. A single-line vicinity always gets 0, even when it
            // equals the title.
            boolean hasAddressContainsName = details.length>1 && details[0].startsWith(name);
            final String description = StringUtils.joinArray(", ", details, hasAddressContainsName?1:0);
            // poiType is CONTACT only when the search was made with SearchResultType.CONTACT.
            return new Address(null, name, description,  null, poiType);
        }

    }

    /**
     * Any code other than NONE goes to onError through SearchErrorMapper, and no results are
     * delivered. On success the list may be empty when the page has no PlaceLink or every item is
     * filtered out.
     */
    public static void onResultsReceived(HereTextSearchRequest sender, DiscoveryResultPage discoveryResultPage, ErrorCode errorCode) {
        if (errorCode != ErrorCode.NONE) {
            sender.listener.onError(sender.searchEngine, SearchErrorMapper.fromErrorCode(errorCode));
        }
        else {
            // The position is read again at callback time, so it can differ from the one used to
            // set the search area, and it may be null.
            DynamicMapPosition currentPosition = sender.positioningService.getLastKnownPosition();
            // The PlaceLink filter runs before map so the casts in AddressSearchResult hold. The
            // distance filter runs after conversion because it works on SearchResult values.
            List<SearchResult> results = StreamSupport.stream(discoveryResultPage.getItems())
                                           .filter(result -> result instanceof PlaceLink)
                                           .map(result -> toSearchResult(sender, result) )
                                           .filter(new DistanceFilter(currentPosition) )
                                           .collect(Collectors.toList());
            sender.listener.onResults(sender.searchEngine, results, sender.quality);
        }
    }

    /**
     * Tags each result with the resultType the request was created with.
     */
    public static AddressSearchResult toSearchResult(HereTextSearchRequest sender, DiscoveryResult discoveryResult) {
        return new AddressSearchResult(discoveryResult, sender.resultType);
    }

}
