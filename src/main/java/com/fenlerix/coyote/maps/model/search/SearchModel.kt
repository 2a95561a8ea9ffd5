/*
 * Immutable value that pairs a search text with a flag marking it as a contact search.
 */
package com.fenlerix.coyote.maps.model.search

data class SearchModel(
    val searchText: String,
    val isContact: Boolean
)
