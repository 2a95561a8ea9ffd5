/*
 * Puts an optional one-second delay in front of another SearchService. Every reply goes through a
 * wrapper that reports this service, not the delegate, to the DelayableSearchRequestListener. With
 * a delay, a DelayedSearchRequest is scheduled on the TaskScheduler and starts the delegate search
 * when it runs. Cancelling it before then means the search never starts.
 */
package com.fenlerix.coyote.services.search;

import java.util.List;

import app.concurrent.scheduling.ScheduledTask;
import app.concurrent.scheduling.TaskScheduler;

import app.measure.Duration2;

public class DefaultDelayableSearchService implements DelayableSearchService {

    public static final Duration2 SEARCH_DELAY = Duration2.ofSeconds(1L);

    private SearchService mDelegate;
    private TaskScheduler mDelayedTaskService;

    public DefaultDelayableSearchService(SearchService delegate, TaskScheduler delayedTaskService) {
        mDelegate = delegate;
        mDelayedTaskService = delayedTaskService;
    }

    @Override
    public SearchRequest search(String query, DelayableSearchRequestListener listener, boolean delayResult) {
        DelayableSearchRequestListenerWrapper listenerWrapper = new DelayableSearchRequestListenerWrapper(listener);
        if (delayResult) {
            DelayedSearchRequest request = new DelayedSearchRequest(query, listenerWrapper);
            // The task handle must be stored before run or cancel executes, because both call
            // mDelayedTask.
            request.setDelayedTask(mDelayedTaskService.scheduleDelayed(request, SEARCH_DELAY));
            return request;
        } else {
            // Without a delay, the delegate's own request is returned, so cancel goes straight to
            // it.
            return mDelegate.search(query, listenerWrapper);
        }
    }

    private class DelayableSearchRequestListenerWrapper implements SearchRequestListener {
        private DelayableSearchRequestListener mListener;

        public DelayableSearchRequestListenerWrapper(DelayableSearchRequestListener listener) {
            mListener = listener;
        }

        @Override
        public void onRequestComplete(SearchService searchService, List<SearchResult> results, SearchResultQuality quality) {
            mListener.onRequestComplete(DefaultDelayableSearchService.this,results, quality);
        }

        @Override
        public void onRequestFailed(SearchService searchService, SearchErrorCode errorCode) {
            mListener.onRequestFailed(DefaultDelayableSearchService.this,errorCode);
        }
    }

    public class DelayedSearchRequest implements SearchRequest, Runnable {

        private String mText;
        private SearchRequestListener mListener;
        /**
         * Null until run starts the delegate search. cancel uses it to tell whether the search is
         * still waiting or already running.
         */
        private SearchRequest mSearchRequest;
        private ScheduledTask mDelayedTask;

        public DelayedSearchRequest(String text, SearchRequestListener listener) {
            mText = text;
            mListener = listener;
        }

        @Override
        public void run() {
            // The scheduler's delayed task repeats until cancelled; the search starts once.
            mDelayedTask.cancel();
            mSearchRequest = mDelegate.search(mText,mListener);
        }

        @Override
        public void cancel() {
            // Once the search has started, run has already cancelled the scheduled task, so the
            // delegate request is cancelled instead.
            if (mSearchRequest != null) {
                mSearchRequest.cancel();
            } else {
                mDelayedTask.cancel();
            }
        }

        private void setDelayedTask(ScheduledTask delayedTask) {
            mDelayedTask = delayedTask;
        }
    }
}
