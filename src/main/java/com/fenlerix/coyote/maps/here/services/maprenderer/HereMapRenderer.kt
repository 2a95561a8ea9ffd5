/*
 * Renders a HERE map off-screen onto a given SurfaceHolder and keeps the alert, speed panel and
 * scout overlays positioned around it. attachSurface stores the surface and either starts at once,
 * when the map engine is already initialized, or registers for the engine's init callbacks.
 * onEngineReady then creates the off-screen renderer and HereMap once, reports the new map to the
 * lifecycle notifier and starts drawing at the stored size. setViewport and setViewportInsets only
 * store rectangles that the per-frame and size-change callbacks read. destroy drops the renderer
 * and map, so the next engine-ready call builds new ones.
 */
package com.fenlerix.coyote.maps.here.services.maprenderer

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.Size
import android.view.SurfaceHolder
import com.fenlerix.androidCommons.services.ui.ScreenService
import com.fenlerix.coyote.maps.here.services.HereMap
import com.fenlerix.coyote.maps.here.services.maplifecycle.HereMapLifecycleNotifierService
import com.fenlerix.coyote.maps.here.services.theme.MapThemeService
import com.fenlerix.coyote.maps.services.MapBusinessManager
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener
import com.fenlerix.coyote.maps.services.mapmanagers.MapManagers
import com.fenlerix.coyote.maps.services.maprenderer.MapRenderer
import com.fenlerix.coyote.maps.services.utils.MapUpdateMode
import com.fenlerix.coyote.maps.ui.alerting.AlertOverlayService
import com.fenlerix.coyote.maps.ui.overspeed.OverspeedFlashService
import com.fenlerix.coyote.maps.ui.scout.ScoutOverlayService
import com.fenlerix.coyote.maps.ui.speedpanel.SpeedPanelOverlayService
import com.here.android.mpa.mapping.MapOffScreenRenderer
import com.here.android.mpa.mapping.OnMapRenderListener
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class HereMapRenderer(
    private val context: Context,
    private val businessManager: MapBusinessManager<*>,
    private val themeService: MapThemeService,
    private val configurationService: MapConfigurationService,
    private val mapManagers: MapManagers?,
    private val lifecycleNotifier: HereMapLifecycleNotifierService,
    private val speedPanelOverlay: SpeedPanelOverlayService,
    private val alertOverlay: AlertOverlayService,
    private val scoutOverlay: ScoutOverlayService,
    private val overspeedFlash: OverspeedFlashService,
    private val screenService: ScreenService,
    private val lifecycleObservable: MapEngineLifecycleObservable
) : MapRenderer, MapEngineInitListener {
    private val logger: Logger by lazy { LoggerFactory.getLogger(this.javaClass) }
    /**
     * offScreenRenderer and map are created together in onEngineReady and cleared together in
     * destroy; a null map is what makes onEngineReady build new ones.
     */
    private var offScreenRenderer: MapOffScreenRenderer? = null
    /**
     * surfaceHolder and surfaceSize come from attachSurface and must be set before onEngineReady
     * runs, which dereferences the holder with !!.
     */
    private var surfaceHolder: SurfaceHolder? = null
    private var surfaceSize = Size(0, 0)
    /**
     * Map insets from setViewportInsets, read when computing the transform center.
     */
    private var mapRect = Rect()
    private var map: com.fenlerix.coyote.maps.services.Map? = null
    /**
     * Overlay bounds computed by setViewport and applied on every pre-draw, so a change shows on
     * the next frame.
     */
    private var alertRect = Rect()
    private var speedPanelRect = Rect()
    private var scoutRect = Rect()

    /**
     * Stores a center offset ratio in the configuration, then scales the ratio read back from it
     * by the map size to get a pixel transform center. For example, a 1000 by 800 map with ratio
     * 0.3 by 0.7 gets a transform center of 300, 560.
     */
    private fun updateMapTransformCenter() {
        val w = mapRect.width().toFloat()
        // This is the horizontal centre of the insets divided by the map width, or by their right
        // edge while the map has no width. For example, left 100 and right 500 on a 1000 wide map
        // give a centre of 300, so the ratio is 0.3.
        val fullWidth = map?.getWidth()?.takeIf { it > 0 }?.toFloat() ?: mapRect.right.toFloat()
        val centerXRatio = ((mapRect.left.toFloat() + w / 2) / fullWidth)
        // Horizontal center of the insets, 70% of the map height
        val centerPoint = PointF(centerXRatio, 0.7f)
        // The offset is saved before the null check, so it is kept even while no map exists and
        // the transform center cannot be set.
        configurationService.setCenterOffset(centerPoint)
        if (map == null) {
            logger.error("Map is null and update map transform center cannot be done !")
            return
        }
        val mapWidth = map!!.getWidth()
        val mapHeight = map!!.getHeight()
        val ratio = configurationService.getCenterOffset()
        val x = mapWidth * ratio.x
        val y = mapHeight * ratio.y
        logger.debug("updateMapTransformCenter: $mapWidth/$mapHeight ratio.x = ${ratio.x} ratio.y = ${ratio.y} x = $x, y = $y")
        map!!.setTransformCenter(PointF(x, y))
    }

    /**
     * Derives the three overlay rectangles from the viewport, all anchored to its right edge, with
     * alertMargin as 75dp in pixels. With a right edge of 1080 and a margin of 150 px, the alert
     * and speed panel strips both span 930 to 1080.
     */
    override fun setViewport(rect: Rect) {
        val alertMargin = dpToPixels(75f).toInt()
        // overlay bounds derived from the viewport
        alertRect = Rect(
            rect.right - alertMargin,
            (rect.top - dpToPixels(100f)).toInt(), // go 100dp higher
            rect.right,
            (rect.bottom - dpToPixels(210f)).toInt()
        )
        // Starts 30dp below the viewport top and ends one margin above its bottom.
        speedPanelRect = Rect(
            rect.right - alertMargin,
            (rect.top + dpToPixels(30f)).toInt(),
            rect.right,
            rect.bottom - alertMargin
        )
        // Its right edge equals speedPanelRect.left, so the scout area ends where the speed panel
        // strip begins (930 in the example above) and starts 250dp left of the viewport edge.
        scoutRect = Rect(
            (rect.right - dpToPixels(250f)).toInt(),
            rect.top,
            speedPanelRect.right - alertMargin,
            (rect.bottom - dpToPixels(50f)).toInt()
        )
    }

    /**
     * Both values are stored before the engine check because onEngineReady reads them, whether it
     * runs now or later through the init listener. Any exception from the check or from starting
     * the renderer is logged, not rethrown.
     */
    override fun attachSurface(surfaceHolder: SurfaceHolder, surfaceSize: Size) {

        this.surfaceHolder = surfaceHolder
        this.surfaceSize = surfaceSize
        try {
            if (lifecycleObservable.isInitialized()) {
                this.onEngineReady()
            } else {
                lifecycleObservable.addInitListener(this)
            }
        } catch (e: Exception) {
            logger.error("An error occurred while trying to start renderer : ${e.message}")
        }
    }

    /**
     * Only unregisters; rendering is started from onEngineReady, not from this callback.
     */
    override fun onEngineStarted() {
        lifecycleObservable.removeInitListener(this)
    }

    /**
     * Keeps the renderer and map, so a later onEngineReady skips creation and restarts the same
     * renderer with the stored surface and size.
     */
    override fun stop() {
        try {
            offScreenRenderer?.stop()
        } catch (e: Exception) {
            logger.error("An error occurred while trying to stop renderer : ${e.message}")
        }
    }

    /**
     * The map is nulled after stopping, so the next onEngineReady builds a new renderer and map
     * and reports it again through notifyMapCreated.
     */
    override fun destroy() {
        stop()
        offScreenRenderer = null
        map = null
        lifecycleNotifier.notifyMapDestroyed()
    }

    /**
     * Creates the renderer and map only when map is null, then on every call sets the size and
     * starts rendering onto surfaceHolder, which attachSurface must already have set.
     */
    override fun onEngineReady() {
        lifecycleObservable.removeInitListener(this)
        if (map == null) {
            val newOffScreenRenderer = MapOffScreenRenderer(context)
            offScreenRenderer = newOffScreenRenderer
            val newMap = HereMap(newOffScreenRenderer, businessManager, themeService)
            map = newMap
            // The map is reported before the render listener is attached and before the renderer
            // starts.
            lifecycleNotifier.notifyMapCreated(newMap)
            offScreenRenderer?.addOnMapRenderListener(object : OnMapRenderListener.OnMapRenderListenerAdapter() {
                override fun onPreDraw() {
                    super.onPreDraw()
                    // The CCP is recentered on every frame unless the camera's update mode is
                    // NONE; a null camera navigation compares as not NONE.
                    if (mapManagers?.cameraNavigation?.mapUpdateMode != MapUpdateMode.NONE) {
                        mapManagers?.ccpDisplayer?.centerCCPPosition()
                    }
                    // position overlays in the correct places
                    alertOverlay.setBounds(alertRect)
                    speedPanelOverlay.setBounds(speedPanelRect)
                    scoutOverlay.setBounds(scoutRect)
                    // make sure the flash is not visible
                    overspeedFlash.stopFlash()
                }

                override fun onSizeChanged(width: Int, height: Int) {
                    super.onSizeChanged(width, height)
                    // Recomputes the transform center for the new map size, then triggers the
                    // overspeed flash with the new dimensions.
                    updateMapTransformCenter()
                    overspeedFlash.flash(width, height)
                }
            })
        }

        // Runs on every call, including after a stop, so rendering uses the surface size stored by
        // the latest attachSurface.
        offScreenRenderer?.setSize(surfaceSize.width, surfaceSize.height)
        offScreenRenderer?.start(surfaceHolder!!) { }
    }

    /**
     * Recomputes the transform center only when a map exists; otherwise the map's first size
     * change computes it.
     */
    override fun setViewportInsets(rect: Rect) {
        mapRect = rect
        if (map != null) {
            updateMapTransformCenter()
        }
    }

    /**
     * Only unregisters the listener, so this call neither creates nor starts a renderer.
     */
    override fun onEngineError(error: MapEngineError?) {
        lifecycleObservable.removeInitListener(this)
    }

    /**
     * Used for every dp offset in setViewport.
     */
    fun dpToPixels(dp: Float): Float = screenService.dpToPx(dp)
}
