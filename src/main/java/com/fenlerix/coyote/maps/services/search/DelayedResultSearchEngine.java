/*
 * Wraps a SearchEngine so that results reach the caller no sooner than a fixed timeout after each
 * request starts. Each search or suggest call creates its own DelayedSearchListener, which
 * schedules onDelayElapsed through the DelayedTaskService and stores the wrapped engine's results.
 * Whichever comes second, results or the end of the delay, forwards them, with this wrapper named
 * as the reporting engine. Errors pass straight through. cancel increments a shared counter so
 * that a delay ending after the cancel does not deliver stored results, then cancels the wrapped
 * engine.
 */
package com.fenlerix.coyote.maps.services.search;

import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.utils.commons.Duration;

import java.util.List;

public class DelayedResultSearchEngine implements SearchEngine {
    static class DelayedSearchListener implements SearchListener {
        private SearchListener listener;
        private DelayedResultSearchEngine owner;
        private boolean delayElapsed;
        private List<SearchResult> results;
        private SearchResultQuality quality;
        /**
         * Copy of the owner's cancelCount at construction; any later cancel on the owner makes the
         * two differ.
         */
        private final int cancelCountAtStart;

        public DelayedSearchListener(SearchListener listener, DelayedTaskService taskService, Duration timeout, DelayedResultSearchEngine owner) {
            this.listener = listener;
            this.owner = owner;
            this.cancelCountAtStart = owner.cancelCount;
            // The timer starts during construction, which happens as an argument to the wrapped
            // engine's call, so it starts before that engine is asked to search.
            taskService.schedule(this::onDelayElapsed, timeout);
        }

        @Override
        public void onError(SearchEngine engine, SearchErrorCode reason) {
            listener.onError(owner, reason);
        }

        @Override
        public void onResults(SearchEngine engine, List<SearchResult> results, SearchResultQuality quality) {
            // Results are kept so that onDelayElapsed can forward them; here they are forwarded
            // only if the delay has already passed. Example with a 500 ms timeout: results at 200
            // ms are held and delivered at 500 ms, while results at 800 ms are delivered at once.
            this.results = results;
            this.quality = quality;
            if (delayElapsed && results != null) {
                listener.onResults(owner, results, quality);
            }
        }

        public void onDelayElapsed() {
            delayElapsed = true;
            // Null or not-yet-arrived results are held back, and so are results from a request
            // that was followed by a cancel before its delay ended.
            if (results != null && owner.cancelCount == cancelCountAtStart) {
                listener.onResults(owner, results, quality);
            }
        }
    }

    private final SearchEngine engine;
    private final DelayedTaskService taskService;
    private Duration timeout;
    /**
     * volatile so that the increment in cancel is visible to onDelayElapsed when the task service
     * runs it on another thread.
     */
    private volatile int cancelCount;

    public DelayedResultSearchEngine(SearchEngine engine, DelayedTaskService taskService, Duration timeout) {
        this.engine = engine;
        this.taskService = taskService;
        this.timeout = timeout;
    }

    @Override
    public void search(String searchString, SearchListener listener, SearchResultType resultType) {
        this.engine.search(searchString, new DelayedSearchListener(listener, taskService, timeout, this), resultType);
    }

    @Override
    public void suggest(String searchString, SearchListener listener) {
        this.engine.suggest(searchString, new DelayedSearchListener(listener, taskService, timeout, this));
    }

    @Override
    public void cancel() {
        cancelCount++;
        this.engine.cancel();
    }
}
