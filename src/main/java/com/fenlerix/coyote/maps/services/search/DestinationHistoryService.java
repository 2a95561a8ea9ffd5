/*
 * Records chosen destinations as search results and returns them as a list, which HistorySearcher
 * reads.
 */
package com.fenlerix.coyote.maps.services.search;

import com.fenlerix.coyote.services.search.SearchResult;

import java.util.List;

public interface DestinationHistoryService {
    void add(SearchResult destination);
    List<SearchResult> getHistory();
}
