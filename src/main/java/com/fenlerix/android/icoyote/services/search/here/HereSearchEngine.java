/*
 * Starts Here text searches and suggestion searches and keeps at most one request running:
 * starting a new search cancels the previous one. If the Here manager is not ready, the call is
 * wrapped and handed to the manager to run later. When it runs, it re-enters the same method,
 * which checks readiness again. The quality chosen at construction is passed to each request.
 */
package com.fenlerix.android.icoyote.services.search.here;

import com.fenlerix.android.jump.service.here.CoyoteHereManager;
import com.fenlerix.android.tracking.ICoyoteTracker;
import com.fenlerix.androidCommons.viewModel.search.SearchEngine;
import com.fenlerix.androidCommons.viewModel.search.SearchListener;
import com.fenlerix.coyote.services.map.MapService;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.fenlerix.utils.VoidAction;

/**
 * {@link SearchEngine} wrapper for Here search. According to the quality given in the constructor, searches run
 * online or offline using Here. Searches started before Here is ready are deferred until it is.
 */
public class HereSearchEngine implements SearchEngine {

    private MapService mapService;

    /**
     * The request started last, or null after cancel. Text requests and suggestion requests share
     * this one slot, so either kind cancels the other.
     */
    private HereSearchRequest currentRequest;

    /**
     * Passed unchanged to every request, and the text request uses it to choose offline or online
     * connectivity.
     */
    private SearchResultQuality quality;

    private ICoyoteTracker tracker;

    final CoyoteHereManager hereManager;

    public HereSearchEngine(MapService mapService, ICoyoteTracker tracker, SearchResultQuality quality, CoyoteHereManager hereManager) {
        this.mapService = mapService;
        this.tracker = tracker;
        this.quality = quality;
        this.hereManager = hereManager;
    }

    @Override
    public final void search(String query, SearchListener listener, SearchResultType type) {
        if (!hereManager.isReady()) {
            // Nothing is canceled at this point, so an earlier request keeps running until the
            // deferred call reaches the ready branch.
            runWhenReady(() -> search(query, listener,type));
        } else {
            // Cancels before replacing, because only one request is tracked and the old one would
            // otherwise keep running untracked.
            cancel();
            currentRequest = new HereTextSearchRequest(mapService, listener, type, quality, tracker, this);
            currentRequest.execute(query);
        }
    }

    @Override
    public final void search(String query, com.fenlerix.androidCommons.viewModel.search.SearchListener listener) {
        if (!hereManager.isReady()) {
            runWhenReady(() -> search(query, listener));
        } else {
            cancel();
            currentRequest = new HereSuggestionRequest(mapService, listener, quality, tracker, this);
            currentRequest.execute(query);
        }
    }

    @Override
    public final void cancel() {
        if (currentRequest != null) {
            currentRequest.cancel();
            currentRequest = null;
        }
    }

    private void runWhenReady(VoidAction action) {
        hereManager.runWhenReady(new HereDeferredAction(this, action));
    }

    @Override
    public String toString() {
        // Any quality other than NORMAL is labelled OFFLINE.
        return "HereSearchEngine : " + (quality == SearchResultQuality.NORMAL ? "ONLINE" : "OFFLINE");
    }

}
