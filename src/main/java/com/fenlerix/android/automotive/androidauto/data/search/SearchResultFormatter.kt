/*
 * Contract for turning a search result into the distance text, title, subtitle and icon that a car
 * screen displays; AndroidAutoSearchResultFormatter implements it.
 */
package com.fenlerix.android.automotive.androidauto.data.search

import androidx.car.app.CarContext
import androidx.core.graphics.drawable.IconCompat
import com.fenlerix.coyote.services.search.SearchResult

interface SearchResultFormatter {

    fun formatDistance(searchResult: SearchResult): String

    fun formatTitle(searchResult: SearchResult): String

    fun getIcon(carContext: CarContext, searchResult: SearchResult):IconCompat

    fun formatSubtitle(searchResult: SearchResult):String

}
