package com.fenlerix.coyote.services.search;

/**
 * Handle returned by SearchService.search. Keep it to stop a search whose results are no longer
 * wanted.
 */
public interface SearchRequest {
    /**
     * cancel current request.
     *
     * SearchRequestListener.onRequestComplete or onRequestFailed wont be called
     */
    void cancel();
}
