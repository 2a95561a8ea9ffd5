/*
 * Engine that starts the same query on a primary and a fallback engine at once and hands the
 * caller at most one answer. Both engines share one listener per search, which prefers the primary
 * engine and keeps the fallback answer in reserve. cancel stops both engines.
 */
package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;

import java.util.List;

public class FallbackSearchEngine implements SearchEngine {

    private final SearchEngine primaryEngine;
    private final SearchEngine fallbackEngine;

    public FallbackSearchEngine(SearchEngine primaryEngine, SearchEngine fallbackEngine) {
        this.primaryEngine = primaryEngine;
        this.fallbackEngine = fallbackEngine;
    }

    @Override
    public final void search(String text, SearchListener listener, SearchResultType resultType) {
        // One listener per search holds that search's state; the primary engine is passed so its
        // callbacks can be told apart by identity.
        SearchListener listener2 = new FallbackSearchListener(listener, this.primaryEngine, this);
        this.primaryEngine.search(text, listener2, resultType);
        this.fallbackEngine.search(text, listener2, resultType);
    }

    @Override
    public final void search(String text, SearchListener listener) {
        SearchListener listener2 = new FallbackSearchListener(listener, this.primaryEngine, this);
        this.primaryEngine.search(text, listener2);
        this.fallbackEngine.search(text, listener2);
    }

    @Override
    public final void cancel() {
        this.primaryEngine.cancel();
        this.fallbackEngine.cancel();
    }

    /**
     * Shared by the two engines of one search: the primary engine's results go to the caller at
     * once; the fallback engine's results are kept and given only if the primary engine fails. An
     * error reaches the caller once both engines have failed (the primary engine's code). The
     * caller sees this engine as the sender.
     */
    private static final class FallbackSearchListener implements SearchListener {
        private final SearchListener listener;
        private final SearchEngine primaryEngine;
        private final SearchEngine engine;
        /**
         * Flags and reserved fallback answer for this one search; once delivered is true, every
         * later callback is ignored.
         */
        private boolean primaryFailed;
        private boolean fallbackFailed;
        private boolean delivered;
        private SearchErrorCode primaryError;
        private List<SearchResult> fallbackResults;
        private SearchResultQuality fallbackQuality;

        FallbackSearchListener(SearchListener listener, SearchEngine primaryEngine, SearchEngine engine) {
            this.listener = listener;
            this.primaryEngine = primaryEngine;
            this.engine = engine;
        }

        @Override
        public synchronized void onResults(SearchEngine source, List<SearchResult> results, SearchResultQuality resultQuality) {
            if (delivered) {
                return;
            }
            // Sources are compared by identity, so the primary engine must pass itself as sender.
            // Example: fallback results arrive and are kept; primary results then arrive and are
            // delivered, and the kept list is never used.
            if (source == primaryEngine) {
                delivered = true;
                listener.onResults(engine, results, resultQuality);
            } else if (primaryFailed) {
                delivered = true;
                listener.onResults(engine, results, resultQuality);
            } else {
                fallbackResults = results;
                fallbackQuality = resultQuality;
            }
        }

        @Override
        public synchronized void onError(SearchEngine source, SearchErrorCode errorCode) {
            if (delivered) {
                return;
            }
            if (source == primaryEngine) {
                primaryFailed = true;
                primaryError = errorCode;
                // The fallback answered first and the primary has now failed: the kept fallback
                // answer goes out.
                if (fallbackResults != null) {
                    delivered = true;
                    listener.onResults(engine, fallbackResults, fallbackQuality);
                    return;
                }
            } else {
                fallbackFailed = true;
            }
            if (primaryFailed && fallbackFailed) {
                delivered = true;
                // Example: the primary fails with null, then the fallback fails with X;
                // primaryError is null, so X is passed. If the fallback fails first and the
                // primary then fails with a code, that code is passed.
                listener.onError(engine, primaryError != null ? primaryError : errorCode);
            }
        }
    }
}
