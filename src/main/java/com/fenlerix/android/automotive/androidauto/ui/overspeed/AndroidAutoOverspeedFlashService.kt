/*
 * Shows a full-screen colour flash over the car map whenever the visual overspeed warning source
 * emits. onResize builds a day bitmap and a night bitmap at the surface size and records the
 * screen center. onMapCreated creates one marker overlay and subscribes to warnings. Each warning
 * adds the marker at the center and starts an opacity fade-in whose listeners chain a fade-out and
 * then call removeFlash. The map, overlay and subscription live from onMapCreated until
 * onMapDestroyed or destroy, which clears all three.
 */
package com.fenlerix.android.automotive.androidauto.ui.overspeed

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import androidx.car.app.CarContext
import com.fenlerix.android.R
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import io.reactivex.disposables.Disposable
import map2.MapController
import app.map.core.MapLifecycleOwner
import app.map.markers2.HereMapMarker
import app.overspeed.VisualOverspeedWarningSource
import app.view.Renderer

class AndroidAutoOverspeedFlashService(
        private val carContext: CarContext,
        private val mapLifecycleDispatcherService: MapLifecycleOwner,
        private val overspeedWarningService: VisualOverspeedWarningSource,
        private val mapConfigurationService: MapConfigurationService
) : Renderer, MapLifecycleOwner.MapLifecycleCallback {

    /**
     * Records which bitmap the overlay shows, so a warning swaps the icon only when the car's dark
     * mode has changed since then.
     */
    private var nightMode: Boolean = carContext.isDarkMode
    /**
     * Stays at (0,0) until onResize sees a positive size, so a flash before that is placed at the
     * origin.
     */
    private var center: PointF = PointF(0f,0f)
    private var map: MapController? = null
    var overlay: HereMapMarker? = null
        private set
    private var visualWarningSubscription: Disposable? = null
    var dayBitmap: Bitmap? = null
        private set
    var nightBitmap: Bitmap? = null
        private set
    private var flashing: Boolean = false

    init {
        mapLifecycleDispatcherService.addCallback(this)
    }

    override fun onResize(width: Int, height: Int) {
        if (width > 0 && height > 0) {
            // Example: an 800x480 surface gives a center of (400, 240).
            center = PointF(width.toFloat() / 2, height.toFloat() / 2)
            // Both bitmaps fill the whole surface with one colour, so the marker covers the map; a
            // zero or negative size keeps the previous bitmaps.
            dayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                eraseColor(carContext.getColor(R.color.carColorWhite))
            }
            nightBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                eraseColor(carContext.getColor(R.color.overspeedFlashNight))
            }
            // An overlay that already exists gets the new bitmaps right away, because onMapCreated
            // only set its icon once.
            overlay?.setIconBitmap(
                    if (carContext.isDarkMode) nightBitmap else dayBitmap
            )
        }
    }

    override fun onPause() {
        if(mapConfigurationService.mapType == MapConfigurationService.MapType.EXTERNAL) {
            // External map: while flashing, anchor the overlay again at the screen center
            if(flashing) {
                // If toPosition returns null, the overlay keeps its old position.
                map?.apply {
                    toPosition(center)?.apply {
                        overlay?.setPosition(this)
                    }
                }
            }
        } else {
            // Any other map type: remove the flash
            removeFlash()
        }
    }

    override fun onMapCreated(mapController: MapController?) {
        map = mapController

        // The overlay is built only once and is reused when the map is created again; it stays
        // null only after onMapDestroyed.
        if(overlay == null) {
            overlay = HereMapMarker().apply {
                setZIndex(55)
            }
            nightMode = carContext.isDarkMode
            // If onResize has not yet run with a positive size, both bitmaps are still null at
            // this point.
            overlay?.setIconBitmap(if (nightMode) nightBitmap else dayBitmap)
        }

        // Each emission starts its own flash, even if an earlier one is still animating.
        visualWarningSubscription = overspeedWarningService.getVisualOverspeedWarning().subscribe {
                    flashing = true
                    if (nightMode != carContext.isDarkMode) {
                        nightMode = carContext.isDarkMode
                        overlay?.setIconBitmap(if (nightMode) nightBitmap else dayBitmap)
                    }

                    // This uses the mapController argument captured by the lambda, not the map
                    // field.
                    mapController?.apply {
                        addMarker(overlay)
                    }
                    mapController?.apply {
                        toPosition(center)?.apply {
                            overlay?.setPosition(this)
                        }
                    }

                    // Fade-in from 0 to 0.75 opacity over 150 ms; its end listener starts a 650 ms
                    // fade-out, so one flash lasts about 800 ms.
                    ValueAnimator.ofFloat(0f, 0.75f)
                            .apply {
                                duration = 150
                                interpolator = DecelerateInterpolator(2f)
                            }.apply {
                                start()

                                addUpdateListener(OverspeedFlashUpdateListener(this@AndroidAutoOverspeedFlashService))

                                addListener(OverspeedFlashAnimatorListener(this@AndroidAutoOverspeedFlashService))
                            }

                }
    }

    override fun onMapDestroyed() {
        overlay?.apply {
            // removeFlash runs before map is cleared because it needs the map to remove the
            // marker.
            removeFlash()
            overlay = null
        }
        map = null
        // Disposing stops new flashes after the map is gone.
        visualWarningSubscription?.dispose()
        visualWarningSubscription = null
    }

    /**
     * Unregisters the callback and releases what onMapDestroyed releases, as the map outlives it.
     */
    override fun destroy() {
        mapLifecycleDispatcherService.removeCallback(this)
        onMapDestroyed()
    }

    internal fun removeFlash() {
        overlay?.apply {
            // Removal happens only when both the overlay and the map exist.
            map?.removeMarker(this)
        }
        // The opacity returns to the 0.75 peak, and the next fade-in sets it again from its first
        // frame.
        overlay?.setOpacity(0.75f)
        flashing = false
    }

}
