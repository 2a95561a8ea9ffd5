/*
 * Turns a SearchResult into the title, subtitle, distance text and icon for a car app row.
 * Contacts are handled apart: they use their name, their full address lines and a round photo
 * icon. Other results get a fixed drawable chosen by their type and favorite kind. Distance comes
 * from the injected route factory.
 */
package switchmap

import addressformat.addressLines
import addressformat.addressParts
import addressformat.isNonBlank
import addressformat.joinAddressLines
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import androidx.car.app.CarContext
import androidx.core.graphics.drawable.IconCompat
import app.destinationsearch.DestinationRouteFactory
import app.measure.Distance2
import com.fenlerix.android.R
import com.fenlerix.android.view.BitmapUtils
import com.fenlerix.coyote.services.search.ContactSearchResult
import com.fenlerix.coyote.services.search.SearchResult
import com.fenlerix.coyote.services.search.SearchResultType
import util.DensityUtils
import java.io.IOException
import java.util.Locale

class SearchResultFormatter(
    private val distanceComputerService: DestinationRouteFactory
) {
    /**
     * Contacts get all their address lines joined. Other results get their second address part, or
     * an empty string when there are fewer than two parts.
     */
    fun getSubtitle(result: SearchResult): String {
        val addressLines = if(result.isContact) result.address.addressLines() else result.address.addressParts()
        if(result.isContact) return addressLines.joinAddressLines()
        return if(addressLines.size > 1) addressLines[1] else ""

    }

    fun getDistanceText(result: SearchResult): String {
        val distance = distanceComputerService.createRoute(result.destination)
        // An unset distance gives an empty string. Under 1 km the distance shows in meters, and 10
        // km or more uses DensityUtils.format. Anything in between gets one decimal with a dot, so
        // 3.456 km gives "3.5 km".
        return if(distance == Distance2.UNSET) "" else if (distance.kilometers < 1f) "${distance.meters} m" else
            if (distance.kilometers >= 10f) "${DensityUtils.format(distance.kilometers)} km" else String.format(Locale.US, "%1\$.1f km", distance.kilometers)
    }

    fun getIcon(context: CarContext, result: SearchResult): IconCompat {
        return if(result is ContactSearchResult) {
            val iconURI: String? = result.contactPhotoURI
            // A missing or empty photo URI, or a photo that cannot be read, falls back to the
            // generic place icon.
            if (!TextUtils.isEmpty(iconURI)) {
                val uri = Uri.parse(iconURI)
                var iconBitmap: Bitmap? = null
                try {
                    if (uri != null) {
                        iconBitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                    }
                } catch (e: IOException) {
                    // an unreadable photo leaves the bitmap null
                }
                if (iconBitmap != null) IconCompat.createWithBitmap(BitmapUtils.toCircle(iconBitmap))
                else IconCompat.createWithResource(context, R.drawable.ic_search_place)
            } else {
                IconCompat.createWithResource(context, R.drawable.ic_search_place)
            }
        }else if(result.type ==
            SearchResultType.FAVORITE || result.type == SearchResultType.ADDRESS) {
            // Home takes priority over work, and both take priority over the plain favorite icon;
            // ADDRESS results use the same choice.
            val favDrawable = if (result.isHomeFavorite) R.drawable.ic_home else if (result.isWorkFavorite) R.drawable.ic_work else R.drawable.ic_favorite
            IconCompat.createWithResource(context, favDrawable)
        } else if (result.type ==
            SearchResultType.HISTORY) IconCompat.createWithResource(context, R.drawable.ic_recent) else IconCompat.createWithResource(context, R.drawable.ic_search_place)
    }

    fun getTitle(result: SearchResult): String {
        val addressParts: List<String> = result.address.addressParts()
        // A contact with a non-blank name shows that name; otherwise the first address part is
        // used, or "..." when there are no parts.
        return if(result.isContact && result.name.isNonBlank())
                result.name
        else if(addressParts.isNotEmpty())
            addressParts.first()
        else "..."
    }
}
