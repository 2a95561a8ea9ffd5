package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;

/**
 * Passes each search to the wrapped engine with a fresh DelayedSearchListener built from
 * taskService and delay. cancel forwards only to the wrapped engine.
 */
public class DelayedResultSearchEngine implements SearchEngine {

    private final SearchEngine engine;
    private final DelayedTaskService taskService;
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
}
