/*
 * Filters search results and auto-picks a single one. Both steps share the last contact seen
 * without a valid position, so later contact results carry that contact's name.
 */
package app.searchresult

import com.fenlerix.coyote.services.search.NameSearchResult
import com.fenlerix.coyote.services.search.SearchResult
import com.fenlerix.coyote.services.search.SearchResultType

internal class SearchResultFilter : SearchResultPicker {

    /**
     * Set only by filter, and nothing here resets it, so it names every later contact result.
     */
    private var lastContact: SearchResult? = null

    override fun filter(result: SearchResult): SearchResult? {
        return when {
            !result.position.isValid() -> {
                if(result.isContact) {
                    // Store last contact
                    lastContact = result
                }
                null
            }
            lastContact!=null && result.isContact -> {
                // And add its name to next search result
                NameSearchResult(result, lastContact!!.name)
            }
            else -> {
                result
            }
        }
    }

    override fun pickResult(skipAutoSelect: Boolean, results: List<SearchResult>): SearchResult? {

        return when{
            // Auto-selection needs exactly one result of type ADDRESS or CONTACT. Two results, or
            // one of another type, give null.
            skipAutoSelect || results.size != 1 || !(results[0].type == SearchResultType.ADDRESS || results[0].type == SearchResultType.CONTACT) -> {
                null
            }
            else -> {
                var result = results[0]
                if (result.isContact && lastContact != null) {
                    result = NameSearchResult(result, lastContact!!.name)
                }
                result
            }
        }
    }
}
