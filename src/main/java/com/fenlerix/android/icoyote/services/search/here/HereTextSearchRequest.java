/*
 * Builds and starts one Here text search. execute first logs a search tracking event tagged with
 * the quality name. It then centres the search on the map's current position when one is known,
 * asks for ten plain-text results, and picks offline connectivity for DEGRADED quality and online
 * otherwise. Results go to HereTextSearchCallback, which receives this object. cancel acts on the
 * Here request created by execute, so it must follow execute.
 */
package com.fenlerix.android.icoyote.services.search.here;

import android.os.Bundle;

import com.fenlerix.android.tracking.ICoyoteTracker;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingJobEnum;
import com.fenlerix.androidCommons.viewModel.search.SearchEngine;
import com.fenlerix.androidCommons.viewModel.search.SearchListener;
import com.fenlerix.coyote.services.map.MapService;
import com.fenlerix.coyote.services.position.Position;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.Request;
import com.here.android.mpa.search.RichTextFormatting;
import com.here.android.mpa.search.SearchRequest;

/**
 * Runs a Here text {@link SearchRequest} and reports its results to a {@link SearchListener}.
 */
public class HereTextSearchRequest implements HereSearchRequest {

    private SearchRequest hereRequest;

    /**
     * The radius passed to setSearchArea around the map position.
     */
    private final int searchRadius = 21000000;
    private MapService mapService;
    SearchListener listener;
    SearchResultType type;
    final SearchResultQuality quality;
    ICoyoteTracker tracker;
    SearchEngine searchEngine;

    HereTextSearchRequest(MapService mapService, SearchListener listener, SearchResultType type, SearchResultQuality quality, ICoyoteTracker tracker, SearchEngine searchEngine) {
        this.mapService = mapService;
        this.listener = listener;
        this.type = type;
        this.quality = quality;
        this.tracker = tracker;
        this.searchEngine = searchEngine;
    }

    @Override
    public final void execute(String query) {
        Bundle hereSearch = new Bundle();
        // The event carries the quality's enum name, for example "DEGRADED" or "NORMAL".
        hereSearch.putString("connectivity", quality.name());
        Tracker.getInstance().trackJob(TrackingJobEnum.SEARCH, hereSearch);
        hereRequest = new SearchRequest(query);
        //Set search area.
        Position position = mapService.getPosition();
        // The search area is set only when the map service has a position.
        if (position != null) {
            hereRequest.setSearchArea(new GeoCoordinate(position.getLatitude(), position.getLongitude()), searchRadius);
        }
        // Limits the results to at most ten.
        hereRequest.setCollectionSize(10);
        hereRequest.setRichTextFormatting(RichTextFormatting.PLAIN);
        if (quality == SearchResultQuality.DEGRADED) {
            hereRequest.setConnectivity(Request.Connectivity.OFFLINE);
        } else {
            hereRequest.setConnectivity(Request.Connectivity.ONLINE);
        }

        // Start making the request.
        hereRequest.execute(new HereTextSearchCallback(this));
    }

    @Override
    public final void cancel() {
        // Cancels only the Here request built by the most recent execute call.
        hereRequest.cancel();
    }
}
