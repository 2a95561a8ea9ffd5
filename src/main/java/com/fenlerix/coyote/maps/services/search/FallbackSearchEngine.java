/*
 * Runs each search or suggestion on a primary and a secondary engine at once, through one shared
 * FallbackSearchListener that tells them apart by comparing the reporting engine with the primary.
 * Primary results are always forwarded. Secondary results are forwarded only while no primary
 * results have arrived, so a caller can receive secondary results followed by primary results.
 * Only the primary's error reason ever reaches the caller; a secondary failure alone is never
 * reported. cancel cancels both engines.
 */
package com.fenlerix.coyote.maps.services.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;

import java.util.List;

public class FallbackSearchEngine implements SearchEngine {
    static class FallbackSearchListener implements SearchListener {
        private SearchListener listener;
        private FallbackSearchEngine owner;
        /**
         * Compared by identity with the engine passed to each callback to decide which branch
         * handles it.
         */
        private final SearchEngine primaryEngine;
        /**
         * Holds the secondary engine's results once they are forwarded; the primary's onError
         * checks it to see whether the secondary has already reported.
         */
        private List<SearchResult> primaryResults;
        /**
         * Holds the primary engine's error reason, parked until the secondary reports.
         */
        private SearchErrorCode primaryError;
        /**
         * Holds the primary engine's results once forwarded; from then on, secondary results and
         * errors are ignored.
         */
        private List<SearchResult> secondaryResults;
        /**
         * Holds the secondary engine's error reason, kept only as a marker and never forwarded.
         */
        private SearchErrorCode secondaryError;
        /**
         * True until the primary reports either way; it decides whether secondary results are
         * marked as temporarily degraded.
         */
        private boolean primaryPending = true;

        public FallbackSearchListener(SearchListener listener, SearchEngine primaryEngine, FallbackSearchEngine owner) {
            this.listener = listener;
            this.primaryEngine = primaryEngine;
            this.owner = owner;
        }

        @Override
        public synchronized void onError(SearchEngine engine, SearchErrorCode reason) {
            if (engine == primaryEngine) {
                primaryPending = false;
                // If the secondary has neither failed nor delivered results, the primary's reason
                // is parked. Otherwise it is forwarded now, even after secondary results were
                // shown.
                if (primaryError == null && primaryResults == null) {
                    secondaryError = reason;
                } else {
                    listener.onError(owner, reason);
                }
            } else {
                // Once primary results exist, a secondary error is dropped. If the primary has not
                // failed yet, the secondary's reason is only recorded; if it has, the primary's
                // parked reason is forwarded.
                if (secondaryResults == null) {
                    if (secondaryError == null) {
                        primaryError = reason;
                    } else {
                        listener.onError(owner, secondaryError);
                    }
                }
            }
        }

        @Override
        public synchronized void onResults(SearchEngine engine, List<SearchResult> results, SearchResultQuality quality) {
            if (engine == primaryEngine) {
                primaryPending = false;
                // Forwarded even if secondary results went out earlier, so the caller's onResults
                // can run twice for one request.
                listener.onResults(owner, results, quality);
                secondaryResults = results;
            } else {
                if (secondaryResults == null) {
                    SearchResultQuality notifiedQuality;
                    // Example: if the secondary answers while the primary is still pending, its
                    // results go out as TEMPORARILY_DEGRADED. If the primary has already failed,
                    // the secondary's own quality passes through.
                    if (primaryPending) {
                        notifiedQuality = SearchResultQuality.TEMPORARILY_DEGRADED;
                    } else {
                        notifiedQuality = quality;
                    }
                    listener.onResults(owner, results, notifiedQuality);
                    primaryResults = results;
                }
            }
        }
    }

    private final SearchEngine primary;
    private final SearchEngine secondary;

    public FallbackSearchEngine(SearchEngine primary, SearchEngine secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void search(String searchString, SearchListener listener, SearchResultType resultType) {
        // One listener is shared by both engines so it can combine their outcomes; the primary is
        // started first.
        FallbackSearchListener fallbackSearchListener = new FallbackSearchListener(listener, primary, this);
        primary.search(searchString, fallbackSearchListener, resultType);
        secondary.search(searchString, fallbackSearchListener, resultType);
    }

    @Override
    public void suggest(String searchString, SearchListener listener) {
        final FallbackSearchListener fallbackSearchListener = new FallbackSearchListener(listener, primary, this);
        primary.suggest(searchString, fallbackSearchListener);
        secondary.suggest(searchString, fallbackSearchListener);
    }

    @Override
    public void cancel() {
        primary.cancel();
        secondary.cancel();
    }
}
