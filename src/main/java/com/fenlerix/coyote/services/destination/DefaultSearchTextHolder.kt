/*
 * Holds search text in memory; reset returns it to null, its initial value.
 */
package com.fenlerix.coyote.services.destination

class DefaultSearchTextHolder : SearchTextHolder {
    override var searchText: String? = null

    override fun reset() {
        searchText = null
    }
}
