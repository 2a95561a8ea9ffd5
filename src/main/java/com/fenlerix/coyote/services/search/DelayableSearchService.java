/*
 * Search entry point whose caller chooses whether the results are delayed.
 */
package com.fenlerix.coyote.services.search;

public interface DelayableSearchService {
    SearchRequest search(String query, DelayableSearchRequestListener listener, boolean delayResult);
}
