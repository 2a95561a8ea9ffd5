/*
 * Draws a scout status bar as a map marker, but only for the EXTERNAL map type, and keeps it
 * current. onMapCreated supplies the MapController, pulls the current scout data and subscribes to
 * the location provider. onMapDestroyed removes the marker and undoes both. setViewport creates
 * the marker lazily or removes it, then anchors it. notifyChanged rebuilds the display snapshot
 * and redraws only when the snapshot differs.
 */
package app.scout

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface

import app.animation4.FloatInterpolator
import app.map.core.MapLifecycleOwner
import app.map.markers2.HereMapMarker
import app.map.symbols.Alignment
import app.map.symbols.TextLabelRenderer
import app.measure.Distance2
import app.measure.TextSize
import location.LocationProvider
import com.fenlerix.android.R
import com.fenlerix.android.automotive.androidauto.ui.utils.AlignmentPlace
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.utils.commons.SizeType
import map2.MapController
import navigation2.NavigationListenerRegistry
import viewport.ViewportRenderer

class ScoutOverlayPresenter(
    private val mapLifecycleDispatcherService: MapLifecycleOwner,
    private val scoutInformationService: NavigationListenerRegistry,
    private val mapConfigurationService: MapConfigurationService,
    private val drawerHelper: TextLabelRenderer,
    private val screenService: FloatInterpolator
) : ViewportRenderer,
    MapLifecycleOwner.MapLifecycleCallback,
    LocationProvider.ScoutInformationListener {

    /**
     * Data class, so equality covers all four fields and lets notifyChanged skip
     * redraws. The isZone default of true draws the around-me icon before any data arrives.
     */
    data class ScoutDataDisplay(
        val scoutCount: Int? = null,
        val scoutQuality: Int? = null,
        val scoutDistance: Distance2? = null,
        val isZone: Boolean = true
    ) {
        /**
         * Copies the provider's speed into scoutCount and its scoutValue into scoutQuality, along
         * with the distance and the zone flag.
         */
        constructor(scoutInformationModel: LocationProvider) : this(
            scoutInformationModel.speed,
            scoutInformationModel.scoutValue,
            scoutInformationModel.scoutDistance,
            scoutInformationModel.isZone
        )
    }

    /**
     * Non-null only while the marker exists; redraw does nothing when it is null.
     */
    private var scoutOverlay: HereMapMarker? = null
    /**
     * The last snapshot taken, compared against fresh data so unchanged data causes no redraw.
     */
    private var scoutData: ScoutDataDisplay = ScoutDataDisplay()
    private var mapController: MapController? = null

    /**
     * Scales a layout offset through screenService.interpolate; every x offset in redraw goes
     * through it.
     */
    fun Float.toPixels(): Float {
        return screenService.interpolate(this)
    }

    /**
     * Composes the bar onto the background bitmap in order: icon, count, distance, unit label,
     * then three star slots. It then hands the bitmap to the marker.
     */
    private fun redraw() {
        scoutOverlay?.also { overlay ->
            val quality = scoutData.scoutQuality?:0
            val isZone = scoutData.isZone
            val distance = scoutData.scoutDistance
            val count = scoutData.scoutCount
            val background = drawerHelper.getIconBitmap(R.drawable.ic_scoutbar_background)
            val yellowStarBitmap = drawerHelper.getIconBitmap(R.drawable.ic_star)
            val emptyStarBitmap = drawerHelper.getIconBitmap(R.drawable.ic_star_empty)
            val scoutRoadBitmap = drawerHelper.getIconBitmap(R.drawable.ic_scout_road)
            val scoutAroundMeBitmap = drawerHelper.getIconBitmap(R.drawable.ic_scout_around_me)
            val canvas = Canvas(background)
            // Zone data shows the around-me icon, otherwise the road icon, placed 65 units from
            // the left.
            canvas.drawBitmap(if(isZone) scoutAroundMeBitmap else scoutRoadBitmap, 65f.toPixels(),
                (canvas.height - scoutAroundMeBitmap.height) / 2f, null)
            // A missing count draws "--" right-aligned at 50 units with a last argument of 1.3,
            // instead of the number at 60 units with 1.0.
            drawerHelper.drawText((count?.toString() ?: "--"), R.color.carColorWhite, TextSize(22f, SizeType.DP), Typeface.DEFAULT_BOLD, canvas, Alignment(
                AlignmentPlace.RIGHT, (if(count == null) 50f else 60f).toPixels()), if(count == null) 1.3f else 1.0f)
            // Distance shows whole kilometres, with the same placeholder handling at 105 versus
            // 110 units.
            drawerHelper.drawText((distance?.wholeKilometers?.toString() ?: "--"), R.color.carColorWhite, TextSize(22f, SizeType.DP), Typeface.DEFAULT_BOLD, canvas, Alignment(
                AlignmentPlace.RIGHT, (if(distance == null) 105f else 110f).toPixels()), if(distance == null) 1.3f else 1.0f)
            drawerHelper.drawText("km", R.color.carColorWhite, TextSize(12f, SizeType.DP), Typeface.DEFAULT, canvas, Alignment(
                AlignmentPlace.RIGHT, (130f).toPixels()), 1.2f)
            // Filled stars for the scout quality, then empty stars for the rest of the three.
            when(quality) {
                3 -> {
                    canvas.drawBitmap(yellowStarBitmap, 135f.toPixels(), (canvas.height - yellowStarBitmap.height) / 2f, null)
                    canvas.drawBitmap(yellowStarBitmap, 155f.toPixels(), (canvas.height - yellowStarBitmap.height) / 2f, null)
                    canvas.drawBitmap(yellowStarBitmap, 175f.toPixels(), (canvas.height - yellowStarBitmap.height) / 2f, null)
                }
                2 -> {
                    canvas.drawBitmap(yellowStarBitmap, 135f.toPixels(), (canvas.height - yellowStarBitmap.height) / 2f, null)
                    canvas.drawBitmap(yellowStarBitmap, 155f.toPixels(), (canvas.height - yellowStarBitmap.height) / 2f, null)
                }
                1 -> {
                    canvas.drawBitmap(yellowStarBitmap, 135f.toPixels(), (canvas.height - yellowStarBitmap.height) / 2f, null)
                }
            }
            // Filled stars take slots from the left (135, 155, 175), and empty stars fill the rest
            // from the right. A null quality counts as 0, so all three are empty. Example: quality
            // 1 draws a filled star at 135 and empty ones at 175 and 155.
            when(3-quality) {
                3 -> {
                    canvas.drawBitmap(emptyStarBitmap, 135f.toPixels(), (canvas.height - yellowStarBitmap.height) / 2f, null)
                    canvas.drawBitmap(emptyStarBitmap, 155f.toPixels(), (canvas.height - yellowStarBitmap.height) / 2f, null)
                    canvas.drawBitmap(emptyStarBitmap, 175f.toPixels(), (canvas.height - yellowStarBitmap.height) / 2f, null)
                }
                2 -> {
                    canvas.drawBitmap(emptyStarBitmap, 175f.toPixels(), (canvas.height - emptyStarBitmap.height) / 2f, null)
                    canvas.drawBitmap(emptyStarBitmap, 155f.toPixels(), (canvas.height - emptyStarBitmap.height) / 2f, null)
                }
                1 -> {
                    canvas.drawBitmap(emptyStarBitmap, 175f.toPixels(), (canvas.height - emptyStarBitmap.height) / 2f, null)
                }
            }
            overlay.setIconBitmap(background)
        }
    }

    /**
     * Data-class equality decides whether to redraw. If no marker exists yet, the new snapshot is
     * still stored and gets drawn once setViewport creates the marker.
     */
    override fun notifyChanged() {
        val locationProvider = scoutInformationService.locationProvider
        val newScoutData = ScoutDataDisplay(locationProvider)
        if(newScoutData != scoutData) {
            scoutData = newScoutData
            redraw()
        }
    }

    init {
        mapLifecycleDispatcherService.addCallback(this)
    }

    override fun destroy() {
        mapLifecycleDispatcherService.removeCallback(this)
        onMapDestroyed()
    }

    /**
     * Any map type other than EXTERNAL removes an existing marker and returns here.
     */
    override fun setViewport(drawArea: Rect) {
        if(mapConfigurationService.mapType != MapConfigurationService.MapType.EXTERNAL) {
            scoutOverlay?.also{marker ->
                mapController?.removeMarker(marker)
                scoutOverlay = null
            }

            return
        }

        // The field is set before redraw, because redraw draws only into scoutOverlay. The marker
        // is drawn and given z-index 60 before it is added to the controller.
        val overlay = scoutOverlay ?: HereMapMarker().also {
            it.setZIndex(60)
            scoutOverlay = it
            redraw()
            mapController?.addMarker(it)
        }

        // Anchors the marker at the draw area's bottom-left pixel, converted to a map position.
        // With no controller, null is passed.
        overlay.setPosition(mapController?.toPosition(PointF(
            drawArea.left.toFloat(),
            drawArea.bottom.toFloat()
        )))
    }

    /**
     * Pulls the current data once before subscribing, so the snapshot is up to date without
     * waiting for the first callback.
     */
    override fun onMapCreated(controller: MapController) {
        mapController = controller
        notifyChanged()
        scoutInformationService.locationProvider.setScoutInformationListener(this)
    }

    /**
     * Removes the marker while the controller is still set, then clears the controller and
     * unsubscribes from scout updates.
     */
    override fun onMapDestroyed() {
        scoutOverlay?.also{overlay ->
            mapController?.removeMarker(overlay)
            scoutOverlay = null
        }

        mapController = null
        scoutInformationService.locationProvider.setScoutInformationListener(null)
    }
}
