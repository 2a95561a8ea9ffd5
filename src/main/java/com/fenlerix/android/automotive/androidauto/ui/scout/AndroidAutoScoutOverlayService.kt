/*
 * Draws a scout status bar into a bitmap and shows it as a map marker anchored to the bottom-left
 * of the area passed to setBounds, but only while the map type is EXTERNAL. Scout updates arrive
 * through onScoutChanged, are reduced to a ScoutDataDisplay snapshot, and cause a redraw only when
 * that snapshot changes. The map reference and the marker are shared state: onMapCreated and
 * onMapDestroyed set and clear them, and setBounds creates the marker lazily. The bar can
 * therefore appear only after a map exists and setBounds has run in EXTERNAL mode.
 */
package com.fenlerix.android.automotive.androidauto.ui.scout

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface

import com.fenlerix.android.R
import com.fenlerix.android.automotive.androidauto.ui.utils.Alignment
import com.fenlerix.android.automotive.androidauto.ui.utils.AlignmentPlace
import com.fenlerix.android.automotive.androidauto.ui.utils.DrawerHelper
import com.fenlerix.androidCommons.services.ui.ScreenService
import com.fenlerix.coyote.maps.here.services.mapmarker.HereMapMarker
import com.fenlerix.coyote.maps.services.Map
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService
import com.fenlerix.coyote.maps.services.marker.MapMarker
import com.fenlerix.coyote.maps.ui.scout.ScoutOverlayService
import com.fenlerix.coyote.model.scout.ScoutInformationModel
import com.fenlerix.coyote.services.scout.ScoutInformationService
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.SizeType
import com.fenlerix.utils.commons.TextSize

class AndroidAutoScoutOverlayService(mapLifecycleDispatcherService: MapLifecycleDispatcherService,
                                     private val scoutInformationService: ScoutInformationService,
                                     private val mapConfigurationService: MapConfigurationService,
                                     private val drawerHelper: DrawerHelper,
                                     private val screenService: ScreenService) : ScoutOverlayService, MapLifecycleDispatcherService.MapLifecycleListener,
    ScoutInformationModel.ScoutModelListener {

    /**
     * Set by onMapCreated and cleared by onMapDestroyed; every use goes through a safe call, so
     * map calls made without a map do nothing.
     */
    private var map: Map? = null

    /**
     * Created by setBounds in EXTERNAL mode and dropped when the mode changes or the map is
     * destroyed; renderScoutBar draws nothing while it is null.
     */
    private var marker: MapMarker<*>? = null

    /**
     * Holds the last rendered values and starts as the empty snapshot, so the first bar shows the
     * zone icon, "--" for both numbers and three empty stars.
     */
    private var scoutDataDisplay: ScoutDataDisplay = ScoutDataDisplay()

    /**
     * Registers for lifecycle and scout updates at construction; onMapDestroyed later removes the
     * scout listener and onMapCreated adds it back.
     */
    init {
        mapLifecycleDispatcherService.addLifecycleListener(this)
        scoutInformationService.scoutInformationModel.setListener(this)
    }

    /**
     * Turns the fixed dp offsets used by renderScoutBar into pixels for the current screen.
     */
    fun dpToPx(dps: Float): Float = screenService.dpToPx(dps)

    override fun setBounds(drawArea: Rect) {
        // Mode externe requis pour fonctionner
        when (mapConfigurationService.mapType) {
            MapConfigurationService.MapType.EXTERNAL -> {
                // The marker is built only once per map or mode switch; rendering it before adding
                // it to the map gives it an image from the current snapshot.
                if (marker == null) {
                    marker = HereMapMarker().apply {
                        setZIndex(60)
                    }
                    renderScoutBar()
                    marker?.let {
                        map?.addMarker(it)
                    }
                }

                // Runs on every call, so the marker follows the draw area; its position is the map
                // coordinate under the area's bottom-left pixel.
                marker?.position = map?.pixelToPosition(PointF(drawArea.left.toFloat(), drawArea.bottom.toFloat()))
            }
            else -> {
                // Outside EXTERNAL mode the marker is removed and forgotten, so switching back
                // later builds a fresh one.
                marker?.let {
                    map?.removeMarker(it)
                    marker = null
                }
            }
        }
    }

    /**
     * Re-registers the scout listener that onMapDestroyed cleared; the marker is created on the
     * next setBounds, not here.
     */
    override fun onMapCreated(map: Map?) {
        this.map = map
        scoutInformationService.scoutInformationModel.setListener(this)
    }

    /**
     * Drops the marker reference without removing it from the map, so the first setBounds after
     * the next onMapCreated creates and adds a new marker.
     */
    override fun onMapDestroyed() {
        this.map = null
        marker = null
        scoutInformationService.scoutInformationModel.setListener(null)
    }

    /**
     * Being a data class, equals compares all four fields, and that is what lets onScoutChanged
     * skip identical updates.
     */
    data class ScoutDataDisplay(val scoutCount: Int?, val scoutQuality: Int?, val scoutDistance: Distance?, val isZone: Boolean) {
        internal constructor() : this(null, null, null, true)

        /**
         * Built on each onScoutChanged call from the model's current values; fields map by
         * position, so index goes to scoutCount and count goes to scoutQuality.
         */
        internal constructor(scoutInformationModel: ScoutInformationModel) : this(
                scoutInformationModel.index, scoutInformationModel.count, scoutInformationModel.distance, scoutInformationModel.isActive)

    }

    /**
     * Redraws the whole bar from scoutDataDisplay on a newly loaded background and hands the
     * result to the marker, so nothing from the previous drawing carries over.
     */
    private fun renderScoutBar() {

        // Nothing is drawn while no marker exists, but scoutDataDisplay still holds the latest
        // values, so the bar is current once setBounds creates the marker.
        marker?.let { marker ->

            val roadScoutQuality = scoutDataDisplay.scoutQuality ?: 0
            val zoneMode = scoutDataDisplay.isZone
            val radarCount = scoutDataDisplay.scoutCount
            val nearestDistance = scoutDataDisplay.scoutDistance

            val scoutBackground = drawerHelper.loadBitmap(R.drawable.ic_scoutbar_background)

            val star = drawerHelper.loadBitmap(R.drawable.ic_star)
            val starDisabled = drawerHelper.loadBitmap(R.drawable.ic_star_empty)

            val radarBitmap = drawerHelper.loadBitmap(R.drawable.ic_scout_road)
            val scoutZoneBitmap = drawerHelper.loadBitmap(R.drawable.ic_scout_around_me)

            // Drawing goes straight onto the loaded background; with AndroidAutoDrawerHelper, each
            // loadBitmap call returns a new mutable bitmap, which is what allows this.
            val imageScoutButton = scoutBackground
            val scoutCanvas = Canvas(imageScoutButton)

            // Zone mode shows the around-me icon and other modes show the road icon, 65 dp from
            // the left and vertically centred.
            scoutCanvas.drawBitmap(
                    if (zoneMode) scoutZoneBitmap
                    else radarBitmap, dpToPx(65f), (scoutCanvas.height - scoutZoneBitmap.height) / 2f,
                    null
            )

            // The count is right-aligned at 60 dp. The "--" placeholder ends at 50 dp and sits
            // lower with height factor 1.3. On a 100 px bar, for example, the baseline moves from
            // 50 to 65 px plus half the text height.
            drawerHelper.drawText(
                    radarCount?.toString() ?: "--",
                    R.color.carColorWhite,
                    TextSize(22f, SizeType.DP),
                    Typeface.DEFAULT_BOLD,
                    scoutCanvas,
                    Alignment(AlignmentPlace.RIGHT, dpToPx(if (radarCount == null) 50f else 60f)),
                    if (radarCount == null) 1.3f else 1f
            )

            // Shows the nearest distance in whole kilometres, right-aligned at 110 dp, or "--"
            // ending at 105 dp with the same lower placement as the count placeholder.
            drawerHelper.drawText(
                    nearestDistance?.wholeKilometers?.toString() ?: "--",
                    R.color.carColorWhite,
                    TextSize(22f, SizeType.DP),
                    Typeface.DEFAULT_BOLD,
                    scoutCanvas,
                    Alignment(AlignmentPlace.RIGHT, dpToPx(if (nearestDistance == null) 105f else 110f)),
                    if (nearestDistance == null) 1.3f else 1f
            )

            // The unit label is always drawn, even when the distance shows "--".
            drawerHelper.drawText(
                    "km",
                    R.color.carColorWhite,
                    TextSize(12f, SizeType.DP),
                    Typeface.DEFAULT,
                    scoutCanvas,
                    Alignment(AlignmentPlace.RIGHT, dpToPx(130f)),
                    1.2f
            )
            // Filled stars go left to right at 135, 155 and 175 dp; quality 2, for example, draws
            // them at 135 and 155 dp.
            when (roadScoutQuality) {
                0 -> {
                }
                1 -> {
                    scoutCanvas.drawBitmap(star, dpToPx(135f), (scoutCanvas.height - star.height) / 2f, null)
                }
                2 -> {
                    scoutCanvas.drawBitmap(star, dpToPx(135f), (scoutCanvas.height - star.height) / 2f, null)
                    scoutCanvas.drawBitmap(star, dpToPx(155f), (scoutCanvas.height - star.height) / 2f, null)
                }
                3 -> {

                    scoutCanvas.drawBitmap(star, dpToPx(135f), (scoutCanvas.height - star.height) / 2f, null)
                    scoutCanvas.drawBitmap(star, dpToPx(155f), (scoutCanvas.height - star.height) / 2f, null)
                    scoutCanvas.drawBitmap(star, dpToPx(175f), (scoutCanvas.height - star.height) / 2f, null)
                }
            }
            // Empty stars fill the remaining slots from the right, so quality 2 adds one at 175 dp
            // and quality 0 (also used for a null quality) draws three. A quality outside 0 to 3
            // matches neither when and leaves every slot blank.
            when (3 - roadScoutQuality) {
                0 -> {
                }
                1 -> {
                    scoutCanvas.drawBitmap(starDisabled, dpToPx(175f), (scoutCanvas.height - starDisabled.height) / 2f, null)
                }
                2 -> {
                    scoutCanvas.drawBitmap(starDisabled, dpToPx(175f), (scoutCanvas.height - starDisabled.height) / 2f, null)
                    scoutCanvas.drawBitmap(starDisabled, dpToPx(155f), (scoutCanvas.height - starDisabled.height) / 2f, null)
                }
                3 -> {
                    scoutCanvas.drawBitmap(starDisabled, dpToPx(135f), (scoutCanvas.height - star.height) / 2f, null)
                    scoutCanvas.drawBitmap(starDisabled, dpToPx(155f), (scoutCanvas.height - star.height) / 2f, null)
                    scoutCanvas.drawBitmap(starDisabled, dpToPx(175f), (scoutCanvas.height - star.height) / 2f, null)
                }
            }

            marker.image = imageScoutButton
        }
    }

    /**
     * Called by the scout model; it rebuilds the snapshot and redraws only when the snapshot
     * differs, so repeated identical updates load no bitmaps.
     */
    override fun onScoutChanged() {
        val scoutInformationModel = scoutInformationService.scoutInformationModel
        val newData = ScoutDataDisplay(scoutInformationModel)
        if (newData != scoutDataDisplay) {
            scoutDataDisplay = newData
            renderScoutBar()
        }
    }

}
