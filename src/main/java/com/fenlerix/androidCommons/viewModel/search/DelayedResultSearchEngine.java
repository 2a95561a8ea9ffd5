/*
 * Decorator engine that forwards both search forms to a wrapped engine and delays every result or
 * error by a fixed duration on a task service. Each search gets its own listener that schedules
 * the caller's callback and names this engine as the sender. cancel reaches only the wrapped
 * engine; this class keeps no handle to tasks already scheduled.
 */
package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;

import java.util.List;

public class DelayedResultSearchEngine implements SearchEngine {

    private final SearchEngine engine;
    private final DelayedTaskService taskService;
    /**
     * Passed to each new listener when its search starts.
     */
    private Duration delay;

    public DelayedResultSearchEngine(SearchEngine engine, DelayedTaskService taskService, Duration delay) {
        this.engine = engine;
        this.taskService = taskService;
        this.delay = delay;
    }

    @Override
    public final void search(String text, SearchListener listener, SearchResultType resultType) {
        this.engine.search(text, new DelayedSearchListener(listener, this.taskService, this.delay, this), resultType);
    }

    @Override
    public final void search(String text, SearchListener listener) {
        this.engine.search(text, new DelayedSearchListener(listener, this.taskService, this.delay, this));
    }

    @Override
    public final void cancel() {
        this.engine.cancel();
    }

    /**
     * Hands each answer of the wrapped engine to the caller's listener after the delay, on the
     * task service, naming the delaying engine as the sender.
     */
    private static final class DelayedSearchListener implements SearchListener {
        private final SearchListener listener;
        private final DelayedTaskService taskService;
        private final Duration delay;
        /**
         * Reported as sender instead of the wrapped engine, so a caller comparing sources sees
         * this decorator.
         */
        private final SearchEngine engine;

        DelayedSearchListener(SearchListener listener, DelayedTaskService taskService, Duration delay, SearchEngine engine) {
            this.listener = listener;
            this.taskService = taskService;
            this.delay = delay;
            this.engine = engine;
        }

        @Override
        public void onResults(SearchEngine source, List<SearchResult> results, SearchResultQuality resultQuality) {
            // The received source is dropped. The lambda holds the results list itself, so changes
            // made to that list before the task runs are what the caller sees.
            taskService.scheduleTask(() -> listener.onResults(engine, results, resultQuality), delay);
        }

        @Override
        public void onError(SearchEngine source, SearchErrorCode errorCode) {
            taskService.scheduleTask(() -> listener.onError(engine, errorCode), delay);
        }
    }
}
