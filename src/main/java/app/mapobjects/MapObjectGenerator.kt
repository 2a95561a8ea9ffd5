/*
 * Renders every popup group of one poi. For each group it fetches the profile by alert code and
 * group priority, then creates or fills the group's markers and geometry. Finally it shows the
 * group and sets each part's visibility from the zoom bounds the profile gives for the display
 * mode. A CancellationException stops the loop partway: groups already handled keep their state,
 * and the exception is only logged.
 */
package app.mapobjects

import app.mappopup.MapPopupGroup
import app.profiles.ProfileListSource
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode
import log.LogDelegate
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Manage map object (markers and geometry) rendering.
 */
class MapObjectGenerator(private val mapObjectFactory: OverlayShapeFactory,
                         private val bitmapImageProvider: BitmapSource,
                         private val alertMapProfileRepository: ProfileListSource,
                         private val mapObjectSize: MapObjectDecorator.MapObjectSize,
                         ) {

    fun generateMapObjects(
        poiMapObjectModel: PoiMapObjectModel,
        displayTypeMode: DisplayTypeMode,
        basePriority : Int,
        currentZoom: Int,
        withGeometry : Boolean) {

        try {
            // Group index used to build a distinct overlay name per group, in iteration order.
            var i = 0
            poiMapObjectModel.poiOnMap.getPopups()
                .forEach { mapPopupGroup: MapPopupGroup ->
                    val displayConfig = alertMapProfileRepository.getProfile(poiMapObjectModel.alertType.code, mapPopupGroup.getPriority())

                    // For example, poiId "p7" gives "p7_0", "p7_1" and so on. Locale.US keeps the
                    // digits in ASCII whatever the device locale is.
                    val overlayName = String.format(Locale.US,"%s_%d", poiMapObjectModel.poiId, i++)
                    // A fresh decorator per group. It holds only its constructor arguments, so
                    // this is equivalent to sharing one.
                    val decorator = MapObjectDecorator(mapObjectFactory, bitmapImageProvider, mapObjectSize)
                    decorator.decorateMapObject(
                        mapPopupGroup,
                        overlayName,
                        poiMapObjectModel.geometries[mapPopupGroup],
                        displayTypeMode,
                        displayConfig,
                        basePriority,
                        withGeometry)

                    // These four profile values serve as inclusive zoom bounds: the first two for
                    // markers, the last two for detail and alert geometry.
                    val visibilityMarker = displayConfig.getPopupPriority(displayTypeMode)
                    val visibilityMapLarge = displayConfig.getIconOpacity(displayTypeMode)
                    val visibilityMapSmall = displayConfig.getIconSize(displayTypeMode)
                    val visibilityMapDetail = displayConfig.getPopupOffset(displayTypeMode)

                    // For example, bounds 10 and 16 with currentZoom 12 show the markers, while
                    // currentZoom 17 hides them.
                    mapPopupGroup.setPopupsVisible(visibilityMarker <=currentZoom && currentZoom <= visibilityMapLarge)
                    mapPopupGroup.show()
                    // Detail and alert geometry share the same range, so they always toggle
                    // together.
                    mapPopupGroup.setDetailVisible(visibilityMapSmall <=currentZoom && currentZoom <= visibilityMapDetail)
                    mapPopupGroup.setAlertVisible(visibilityMapSmall <=currentZoom && currentZoom <= visibilityMapDetail)
                }
        } catch (e: CancellationException) {
            // Cancellation is swallowed here, so callers never see it propagate.
            LogDelegate.debug("Generation task cancelled. ${e.message}")
        }
    }
}
