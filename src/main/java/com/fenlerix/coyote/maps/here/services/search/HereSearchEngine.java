/*
 * Runs free-text searches and category suggestions against the map engine, tracking one request at
 * a time in currentRequest. Both search and suggest check the engine lifecycle first. If the
 * engine is not initialized, they register a listener that repeats the same call later. Otherwise
 * they cancel the tracked request, build a new request object, store it and start it. The
 * resultType set by the last search is passed on to later suggest calls.
 */
package com.fenlerix.coyote.maps.here.services.search;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.search.SearchEngine;
import com.fenlerix.coyote.maps.services.search.SearchListener;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;

public class HereSearchEngine implements SearchEngine {

    private PositioningService positioningService;
    private SearchRequestHandle currentRequest;
    private SearchResultQuality quality;
    private SearchResultType resultType;
    final MapEngineLifecycleObservable lifecycleObservable;

    public HereSearchEngine(final PositioningService positioningService, SearchResultQuality quality, MapEngineLifecycleObservable lifecycleObservable) {
        this.positioningService = positioningService;
        this.quality = quality;
        this.lifecycleObservable = lifecycleObservable;
    }

    @Override
    public void search(String text, SearchListener searchListener, SearchResultType resultType) {
        // Each call made before initialization registers its own listener, whose lambda re-enters
        // search with the same arguments and then takes the else branch.
        if (!lifecycleObservable.isInitialized()) {
            // retry the search once the map engine is ready
            lifecycleObservable.addInitListener(new SearchWhenReadyListener(this, () -> search(text, searchListener, resultType)) );
        }
        else {
            // The previous request is stopped before currentRequest is replaced, so a superseded
            // request is never left tracked.
            this.cancel();
            // Kept in the field because suggest passes it to CategorySearchRequest; until the
            // first search it is null.
            this.resultType = resultType;
            final HereTextSearchRequest searchRequest = new HereTextSearchRequest(this.positioningService, searchListener, resultType, quality, this);
            this.currentRequest = searchRequest;
            searchRequest.start(text);
        }
    }

    @Override
    public void suggest(String text, SearchListener searchListener) {
        if (!lifecycleObservable.isInitialized()) {
            // retry the suggestion once the map engine is ready
            lifecycleObservable.addInitListener(new SearchWhenReadyListener(this, () -> suggest(text, searchListener)) );
        }
        else {
            this.cancel();
            // resultType here is whatever the most recent search stored, or null if search has not
            // run yet.
            final CategorySearchRequest searchRequest = new CategorySearchRequest(this.positioningService, searchListener, quality, resultType, this);
            currentRequest = searchRequest;
            searchRequest.start(text);
        }
    }

    @Override
    public void cancel() {
        if (this.currentRequest!=null) {
            this.currentRequest.cancel();
            this.currentRequest = null;
        }
    }

    @Override
    public String toString() {
        // Only NORMAL prints ONLINE; DEGRADED and any other quality print OFFLINE.
        return("HereSearchEngine : " + (quality==SearchResultQuality.NORMAL?"ONLINE":"OFFLINE"));
    }
}
