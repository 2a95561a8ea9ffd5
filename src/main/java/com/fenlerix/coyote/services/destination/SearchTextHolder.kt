package com.fenlerix.coyote.services.destination

/**
 * Service used to keep track of the current search text.
 */
interface SearchTextHolder {

    /**
     * Null until set, and null again after reset().
     */
    var searchText: String?

    /**
     * Reset holder state, clearing potentially old data kept in memory
     */
    fun reset(): Unit
}
