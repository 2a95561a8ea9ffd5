package app.searchresult;

import com.fenlerix.coyote.maps.services.search.SearchEngine;
import com.fenlerix.coyote.maps.services.search.SearchListener;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.fenlerix.coyote.services.search.SearchResult;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;

import java.util.List;

import app.measure.Duration2;
import app.concurrent.scheduling.TaskScheduler;

/**
 * Holds back results until a fixed delay after the request has passed; results arriving after that
 * are forwarded at once.
 */
public final class CachingSearchService implements SearchEngine {
    private final SearchEngine delegate;
    private final TaskScheduler scheduler;
    private Duration2 delay;

    public CachingSearchService(final SearchEngine delegate, final TaskScheduler scheduler, final Duration2 delay) {
        this.delegate = delegate;
        this.scheduler = scheduler;
        this.delay = delay;
    }

    @Override
    public final void search(final String s, final SearchListener searchCallback, final SearchResultType searchResultType) {
        // Each call gets its own listener, so every request has its own delay timer.
        this.delegate.search(s, new CachedResultListener(searchCallback, this.scheduler, this.delay, this), searchResultType);
    }

    @Override
    public final void suggest(final String s, final SearchListener searchCallback) {
        this.delegate.suggest(s, new CachedResultListener(searchCallback, this.scheduler, this.delay, this));
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    /**
     * With a 300 ms delay, results at 100 ms are delivered at 300 ms and results at 500 ms are
     * delivered at 500 ms.
     */
    static final class CachedResultListener implements SearchListener {
        private SearchListener callback;
        private boolean delayElapsed;
        private List<SearchResult> results;
        private SearchResultQuality quality;
        private CachingSearchService owner;

        public CachedResultListener(final SearchListener callback, final TaskScheduler taskScheduler, final Duration2 duration2, final CachingSearchService owner) {
            this.callback = callback;
            this.owner = owner;
            // The timer starts before the delegate is asked to search.
            taskScheduler.schedule(this::deliverCached, duration2);
        }

        @Override
        public final void onError(final SearchEngine converterFactory, final SearchErrorCode searchErrorCode) {
            // Errors are not delayed and report the wrapping service as their source.
            this.callback.onError(this.owner, searchErrorCode);
        }

        @Override
        public final void onResults(final SearchEngine converterFactory, final List<SearchResult> results, final SearchResultQuality quality) {
            // Only the latest results are kept, so earlier ones that arrive before the delay are
            // overwritten and never delivered.
            this.results = results;
            this.quality = quality;
            // Null results are stored but never forwarded.
            if (this.delayElapsed && results != null) {
                this.callback.onResults(this.owner, results, quality);
            }
        }

        public final void deliverCached() {
            this.delayElapsed = true;
            final List<SearchResult> results = this.results;
            if (results != null) {
                this.callback.onResults(this.owner, results, this.quality);
            }
        }
    }
}
