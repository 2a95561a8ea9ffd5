package com.fenlerix.coyote.services.search;

import recentdestinations.RecentDestinationItem;

/**
 * A result backed by a recent destination item, so callers can reach the item and not only its
 * destination.
 */
public interface RecentSearchResult extends SearchResult {

    RecentDestinationItem getRecentDestination();

}
