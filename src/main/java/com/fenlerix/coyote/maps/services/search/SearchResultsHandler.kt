/*
 * Contract for filtering search results one at a time and for picking a single result from a list,
 * where null means no result.
 */
package com.fenlerix.coyote.maps.services.search

import com.fenlerix.coyote.services.search.SearchResult

interface SearchResultsHandler {

    fun filterResult(result:SearchResult) : SearchResult?

    fun selectSingleResult(showAll:Boolean, results:List<SearchResult>) : SearchResult?
}
