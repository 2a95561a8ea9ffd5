/*
 * Quality level a search service reports along with completed results.
 */
package com.fenlerix.coyote.services.search;

public enum SearchResultQuality {
    NORMAL,
    DEGRADED,
    TEMPORARILY_DEGRADED
}
