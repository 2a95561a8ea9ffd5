/*
 * Sends each query to a primary and a secondary SearchEngine through one shared MergingListener
 * and reports to the caller as a single engine. Every primary result is passed on. Secondary
 * results are shown only until the primary delivers results, and they are marked
 * TEMPORARILY_DEGRADED while the primary has given no answer at all. When both engines fail, the
 * caller gets exactly one error, with the primary's code.
 */
package app.searchresult;

import com.fenlerix.coyote.maps.services.search.SearchEngine;
import com.fenlerix.coyote.maps.services.search.SearchListener;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;

import java.util.List;

public final class CompositeSearchService2 implements SearchEngine {
    private final SearchEngine primary;
    private final SearchEngine secondary;

    public CompositeSearchService2(final SearchEngine primary, final SearchEngine secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void search(final String s, final SearchListener searchCallback, final SearchResultType searchResultType) {
        final SearchEngine primary = this.primary;
        // One listener serves both engines so it can compare their answers; it identifies the
        // primary by the reference passed here.
        final MergingListener searchCallback2 = new MergingListener(searchCallback, primary, this);
        primary.search(s, searchCallback2, searchResultType);
        this.secondary.search(s, searchCallback2, searchResultType);
    }

    @Override
    public final void suggest(final String s, final SearchListener searchCallback) {
        final SearchEngine primary = this.primary;
        final MergingListener searchCallback2 = new MergingListener(searchCallback, primary, this);
        primary.suggest(s, searchCallback2);
        this.secondary.suggest(s, searchCallback2);
    }

    @Override
    public final void cancel() {
        // Both engines are cancelled, since either may still be answering.
        this.primary.cancel();
        this.secondary.cancel();
    }

    static final class MergingListener implements SearchListener {
        // true until the primary service has answered
        private boolean waitingForPrimary = true;
        private List<SearchResult> secondaryResults;
        private SearchErrorCode secondaryError;
        private List<SearchResult> primaryResults;
        private SearchErrorCode primaryError;
        private final SearchEngine primary;
        private SearchListener callback;
        private CompositeSearchService2 owner;

        public MergingListener(final SearchListener callback, final SearchEngine primary, final CompositeSearchService2 owner) {
            this.callback = callback;
            this.primary = primary;
            this.owner = owner;
        }

        /**
         * Both callbacks are synchronized because the two engines share this listener's state and
         * may answer on different threads.
         */
        @Override
        public final synchronized void onError(final SearchEngine searchService, final SearchErrorCode errorCode) {
            // Engines are told apart by reference, so each engine must pass itself as the first
            // argument; anything that is not the primary counts as the secondary.
            if (searchService == this.primary) {
                this.waitingForPrimary = false;
                // If the secondary has not answered yet, the primary's error is parked to give the
                // secondary a chance; otherwise it is reported now.
                if (this.secondaryError == null && this.secondaryResults == null) {
                    this.primaryError = errorCode;
                    return;
                }
                this.callback.onError(this.owner, errorCode);
            } else if (this.primaryResults == null) {
                final SearchErrorCode primaryError = this.primaryError;
                if (primaryError == null) {
                    this.secondaryError = errorCode;
                    return;
                }
                this.callback.onError(this.owner, primaryError);
            }
        }

        @Override
        public final synchronized void onResults(final SearchEngine searchService, final List<SearchResult> results, final SearchResultQuality searchResultQuality) {
            // Primary results are forwarded each time and replace anything shown from the
            // secondary. Storing them blocks later secondary callbacks from reaching the caller.
            if (searchService == this.primary) {
                this.waitingForPrimary = false;
                this.callback.onResults(this.owner, results, searchResultQuality);
                this.primaryResults = results;
            } else if (this.primaryResults == null) {
                SearchResultQuality searchResultQuality2;
                // Secondary results that arrive before any primary answer are marked
                // TEMPORARILY_DEGRADED. If they arrive after a primary error, they keep their own
                // quality.
                if (this.waitingForPrimary) {
                    searchResultQuality2 = SearchResultQuality.TEMPORARILY_DEGRADED;
                } else {
                    searchResultQuality2 = searchResultQuality;
                }
                this.callback.onResults(this.owner, results, searchResultQuality2);
                this.secondaryResults = results;
            }
        }
    }
}
