/*
 * Search result that also exposes the recent-destination entry it holds.
 */
package com.fenlerix.coyote.services.search;

import com.fenlerix.coyote.services.recent.RecentDestination;

public interface RecentSearchResult extends SearchResult {

    RecentDestination getRecentDestination();

}
