/*
 * Sends one query to several SearchService instances and merges their answers into one reply. A
 * single Request object is both the handle returned to the caller and the listener each child
 * service reports to. It stores each service's results, quality or error in maps keyed by service.
 * It reports to the caller once the number of services heard from equals the list size, and the
 * caller sees the composite itself as the reporting service.
 */
package com.fenlerix.coyote.services.search;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.StreamSupport;

public class CompositeSearchService implements SearchService {

    private List<SearchService> mSearchServices;

    public CompositeSearchService(List<SearchService> services) {
        mSearchServices = services;
    }

    @Override
    public SearchRequest search(String query, SearchRequestListener listener) {
        SearchRequest searchRequest = new Request(listener, mSearchServices,this);
        for (SearchService searchService : mSearchServices) {
            // A child may call back synchronously inside this loop. That is harmless because
            // finishing needs a report from every service in the list.
            searchService.search(query, (SearchRequestListener) searchRequest);
        }
        return searchRequest;
    }

    public static class Request implements SearchRequest, SearchRequestListener {
        private SearchRequestListener mListener;
        private List<SearchService> mServices;
        private SearchService mSearchService;
        private Map<SearchService, List<SearchResult>> mResults = new HashMap<>();
        private Map<SearchService, SearchResultQuality> mQuality = new HashMap<>();
        private Map<SearchService, SearchErrorCode> mErrorCodes = new HashMap<>();
        private boolean mCancelled;

        Request(SearchRequestListener listener, List<SearchService> services, SearchService searchService) {
            mListener = listener;
            mServices = services;
            mSearchService = searchService;
        }

        @Override
        public void cancel() {
            // Only suppresses the report made by checkSearchFinished.
            mCancelled = true;
        }

        @Override
        public void onRequestComplete(SearchService searchService, List<SearchResult> results, SearchResultQuality quality) {
            mResults.put(searchService, results);
            mQuality.put(searchService, quality);
            // A success clears any earlier error from the same service, so that service is counted
            // once, as a result.
            mErrorCodes.remove(searchService);
            checkSearchFinished();
        }

        @Override
        public void onRequestFailed(SearchService searchService, SearchErrorCode errorCode) {
            if(mResults.containsKey(searchService)) {
                // we propagate error if the search request previously succeeded
                mListener.onRequestFailed(mSearchService, errorCode);
            } else {
                // With no earlier success, the error is recorded and counts toward completion just
                // like a result.
                mErrorCodes.put(searchService, errorCode);
                checkSearchFinished();
            }
        }

        private void checkSearchFinished() {
            if (mCancelled) {
                return;
            }
            int resultSize = mResults.size();
            int errorCodesSize = mErrorCodes.size();
            // Example with three services: two results plus one error gives 2 + 1 == 3, and the
            // caller gets onRequestFailed. Three results give onRequestComplete. A single error
            // fails the whole search even when the others succeeded.
            if(resultSize + errorCodesSize == mServices.size()) {
                if(errorCodesSize == 0) {
                    mListener.onRequestComplete(mSearchService, aggregateResults(), aggregateQuality());
                } else {
                    mListener.onRequestFailed(mSearchService, getFirstErrorCode());
                }
            }
        }

        private SearchResultQuality aggregateQuality() {
            // The worst quality wins: TEMPORARILY_DEGRADED outranks DEGRADED, which outranks
            // NORMAL. So {NORMAL, DEGRADED, TEMPORARILY_DEGRADED} yields TEMPORARILY_DEGRADED.
            boolean oneTempDegraded = StreamSupport.stream(mQuality.values()).anyMatch(searchResultQuality -> searchResultQuality == SearchResultQuality.TEMPORARILY_DEGRADED);
            boolean oneDegraded = StreamSupport.stream(mQuality.values()).anyMatch(searchResultQuality -> searchResultQuality == SearchResultQuality.DEGRADED);
            if(oneTempDegraded) {
                return SearchResultQuality.TEMPORARILY_DEGRADED;
            }
            else if(oneDegraded) {
                return SearchResultQuality.DEGRADED;
            }
            return SearchResultQuality.NORMAL;
        }

        private List<SearchResult> aggregateResults() {
            List<SearchResult> results = new ArrayList<>();
            // Concatenates results in the order of the service list, not the order the replies
            // arrived in. Services with no stored results are skipped.
            for (SearchService service : mServices) {
                List<SearchResult> resultList = mResults.get(service);
                if(resultList != null) {
                    results.addAll(resultList);
                }
            }
            return results;
        }

        private SearchErrorCode getFirstErrorCode() {
            // Picks the error of the earliest failed service in the list, whatever order the
            // replies came in. Returns null only when no service failed.
            for (SearchService service : mServices) {
                SearchErrorCode errorCode = mErrorCodes.get(service);
                if (errorCode != null) {
                    return errorCode;
                }
            }
            return null;
        }
    }
}
