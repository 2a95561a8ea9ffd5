/*
 * Kind of result that implementations report through getType.
 */
package com.fenlerix.coyote.services.search;

public enum SearchResultType {
    GPS_LOCATION,
    CONTACT,
    FAVORITE,
    FAVORITE_RECENT,
    HISTORY,
    ADDRESS,
    SUGGESTION
}
