/*
 * Holds a search query text and whether it is for a contact.
 */
package app.searchmodel

data class SearchModel(
        val searchText: String,
        val isContact: Boolean
)
