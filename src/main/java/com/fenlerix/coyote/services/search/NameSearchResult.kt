/*
 * Decorates an existing search result so that only its name is replaced. Every other getter reads
 * through to the wrapped instance on each call instead of copying values at construction, so the
 * wrapper always reports the wrapped result's current address, position, type and flags.
 */
package com.fenlerix.coyote.services.search

import com.fenlerix.coyote.commons.Address
import com.fenlerix.coyote.positioning.Position
import com.fenlerix.coyote.services.destination.Destination

/**
 * Wraps a [SearchResult] to give it another name
 */
class NameSearchResult(private val searchResult: SearchResult, private val name: String) : SearchResult {

    /**
     * Returns the name given at construction and never consults the wrapped result's own name.
     */
    override fun getName(): String = name

    /**
     * These getters use Kotlin property syntax on the wrapped result's getter methods.
     */
    override fun getAddress(): Address = searchResult.address

    override fun getDestination(): Destination = searchResult.destination

    override fun getPosition(): Position = searchResult.position

    override fun getType(): SearchResultType = searchResult.type

    override fun isContact(): Boolean = searchResult.isContact

    override fun isFavorite(): Boolean = searchResult.isFavorite

    override fun isHistory(): Boolean = searchResult.isHistory

    override fun isHomeFavorite(): Boolean = searchResult.isHomeFavorite

    override fun isWorkFavorite(): Boolean = searchResult.isWorkFavorite

}
