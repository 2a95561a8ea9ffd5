package com.fenlerix.coyote.maps.services.search

import com.fenlerix.coyote.services.search.NameSearchResult
import com.fenlerix.coyote.services.search.SearchResult
import com.fenlerix.coyote.services.search.SearchResultType

/**
 * Remembers the latest contact result that had no valid position, and lends its name to later
 * contact results.
 */
class CoyoteSearchResultsHandler : SearchResultsHandler {

    private var contactResult : SearchResult? = null

    /**
     * Results with an invalid position are dropped as null. A contact among them replaces the
     * stored name source instead.
     */
    override fun filterResult(result: SearchResult): SearchResult? {
        val handledResult:SearchResult?
        if (result.position.isValid()){
            // handle association of result with contact
            handledResult = if (result.isContact()) {
                // make sure we have a contact result ready
                if (contactResult == null) {
                    result
                } else {
                    // Keeps this result but shows the stored contact's name.
                    NameSearchResult(result, contactResult!!.name)
                }
            } else {
                result
            }
        } else {
            // a result with no position is not returned
            // always keep the latest contact result
            if (result.isContact()) {
                contactResult = result
            }
            handledResult = null
        }
        return handledResult
    }

    /**
     * Picks a result only when showAll is false and exactly one address or contact result is
     * given; otherwise returns null.
     */
    override fun selectSingleResult(showAll: Boolean, results: List<SearchResult>): SearchResult? {
        // if there is only one address or contact search result returned
        return if (!showAll && results.size == 1 && (results[0].type == SearchResultType.ADDRESS || results[0].type == SearchResultType.CONTACT)) {
            when {
                results[0].isContact() -> {
                    // handle contact
                    if (contactResult == null) {
                        results[0]
                    } else {
                        NameSearchResult(results[0], contactResult!!.name)
                    }
                }
                else -> results[0]
            }
        } else {
            null
        }
    }
}
