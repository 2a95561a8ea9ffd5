/*
 * Turns a search result into what a car search list shows: a distance label, a title, a subtitle
 * and an icon. The injected service measures distance from the result's destination. Title and
 * subtitle are picked from address lines through AddressFormatter, and the icon comes from a
 * contact photo or from the result type. Each method works only on its argument and keeps no state
 * between calls.
 */
package com.fenlerix.android.automotive.androidauto.data.search

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import androidx.car.app.CarContext
import androidx.core.graphics.drawable.IconCompat
import com.fenlerix.android.R
import com.fenlerix.coyote.commons.AddressFormatter
import com.fenlerix.coyote.services.destination.DistanceComputerService
import com.fenlerix.coyote.services.search.ContactSearchResult
import com.fenlerix.coyote.services.search.SearchResult
import com.fenlerix.coyote.services.search.SearchResultType
import com.fenlerix.utils.commons.Distance
import eu.rennorex.android.view.BitmapUtils
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToInt

class AndroidAutoSearchResultFormatter (private val distanceComputerService: DistanceComputerService): SearchResultFormatter {

    /**
     * An unknown distance gives an empty label. Under 1 km the meters value is shown, and from 10
     * km up the distance is rounded to whole km (12.6 gives "13 km"). In between one decimal is
     * kept, with Locale.US so the separator is a dot (3.46 gives "3.5 km").
     */
    override fun formatDistance(searchResult: SearchResult): String {
        val distance = distanceComputerService.computeDistance(searchResult.destination)
        if (distance == Distance.UNKNOWN) {
            return ""
        }
        val distanceInKm = distance.kilometers
        if (distanceInKm < 1){
            return "${distance.meters} m"
        }
        if (distanceInKm >= 10) {
            return "${distanceInKm.roundToInt()} km"
        }
        return String.format(Locale.US,"%1$.1f km", distanceInKm)
    }

    override fun formatTitle(searchResult: SearchResult): String {
        val addressLines: List<String> = AddressFormatter.getNonEmptyLines(searchResult.address)
        // A contact whose name has text shows that name; any other result shows its last non-empty
        // address line, and "..." when there is none.
        val title: String = if (searchResult.isContact && AddressFormatter.hasText(searchResult.name)) {
            // Title is contact name
            searchResult.name!!
        } else if (!addressLines.isEmpty()) {
            // Title is an address line
            addressLines.last()
        } else "..."
        return title
    }

    override fun getIcon(carContext: CarContext, searchResult: SearchResult): IconCompat {
        // Only ContactSearchResult instances take this branch. An empty URI or a photo that throws
        // IOException on loading falls back to the place drawable, and a loaded photo is cut to a
        // circle.
        if (searchResult is ContactSearchResult) {
            val contactPhotoUri = (searchResult as ContactSearchResult).contactPhotoURI
            // If contact have a photo, add it to image
            if (!TextUtils.isEmpty(contactPhotoUri)) {
                val contactPhotoBitmap: Bitmap?
                val contactPhotoUriParsed = contactPhotoUri?.let { Uri.parse(it) }
                contactPhotoBitmap = if (contactPhotoUriParsed != null) {
                    try {
                        MediaStore.Images.Media.getBitmap(carContext.contentResolver, contactPhotoUriParsed)
                    } catch (e: IOException) {
                        null
                    }
                } else null
                if (contactPhotoBitmap != null) return IconCompat.createWithAdaptiveBitmap(BitmapUtils.toCircle(contactPhotoBitmap))
            }
            // Else, use contact default image
            return IconCompat.createWithResource(carContext, R.drawable.ic_search_place)
        }
        val iconId = when (searchResult.type) {
            // Home is checked before work, so a favorite flagged as both shows the home icon.
            SearchResultType.FAVORITE, SearchResultType.FAVORITE_RECENT -> if (searchResult.isHomeFavorite) {
                R.drawable.ic_home
            } else if (searchResult.isWorkFavorite) {
                R.drawable.ic_work
            } else {
                R.drawable.ic_favorite
            }
            SearchResultType.HISTORY -> R.drawable.ic_recent
            else -> R.drawable.ic_search_place
        }
        return IconCompat.createWithResource(carContext, iconId)
    }

    override fun formatSubtitle(searchResult: SearchResult): String {
        // Contacts show all their address lines joined together. Other results show their second
        // non-empty line, so ["A", "B", "C"] gives "B" while the title is "C", and fewer than two
        // lines give an empty subtitle.
        val addressLines: List<String>
        val addressLineHideNull = searchResult.isContact
        addressLines = if (addressLineHideNull) {
            AddressFormatter.getAddressLines(searchResult.address)
        } else {
            AddressFormatter.getNonEmptyLines(searchResult.address)
        }
        // Contact address lines to display
        return if (searchResult.isContact) {
            // Address lines to display
            AddressFormatter.joinLines(addressLines)
        } else if (addressLines.size > 1) {
            addressLines[1]
        } else ""
    }
}
