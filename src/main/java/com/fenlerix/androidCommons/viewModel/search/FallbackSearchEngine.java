package com.fenlerix.androidCommons.viewModel.search;

import com.fenlerix.coyote.services.search.SearchResultType;

public class FallbackSearchEngine implements SearchEngine {

    private final SearchEngine primaryEngine;
    private final SearchEngine fallbackEngine;

    public FallbackSearchEngine(SearchEngine primaryEngine, SearchEngine fallbackEngine) {
        this.primaryEngine = primaryEngine;
        this.fallbackEngine = fallbackEngine;
    }

    @Override
    public final void search(String text, SearchListener listener, SearchResultType resultType) {
        // Both engines are queried at once and share one listener, which is given primaryEngine;
        // each callback names the engine that sent it.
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
        // Cancels both, since every search starts both.
        this.primaryEngine.cancel();
        this.fallbackEngine.cancel();
    }
}
