/*
 * Starts a query and reports results to the listener; returns a request handle.
 */
package com.fenlerix.coyote.services.search;

public interface SearchService {
    SearchRequest search(String query, SearchRequestListener listener);
}
