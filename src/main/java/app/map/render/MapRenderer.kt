/*
 * Drives an offscreen map renderer onto a SurfaceHolder. setSurface stores the holder and size,
 * then either starts right away through registerNavigationListener when the map controller reports
 * ready, or attaches itself to be called back later. registerNavigationListener lazily builds the
 * map controller, announcing it through notifyMapCreated, and the offscreen renderer with its
 * render listener, then sizes and starts it. Before every frame the listener keeps the CCP
 * centered unless the update mode is NONE and pushes the overlay rects computed in setViewport,
 * and on size changes it recomputes the transform center from the safe area.
 */
package app.map.render

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.Size
import android.view.SurfaceHolder

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import com.fenlerix.coyote.maps.services.utils.MapUpdateMode
import com.here.android.mpa.mapping.MapOffScreenRenderer
import com.here.android.mpa.mapping.OnMapRenderListener

import mapengine.AlertRouteProvider
import app.animation4.FloatInterpolator
import app.map.core.MapController
import app.map2.HereMapController
import app.map.listener2.MapLayerController2
import log.LogDelegate
import map2.MapComponent
import app.map.surface.MapSurface
import app.overlay2.OverlayHandle
import positioning.PositioningProvider
import app.services.AppComponents
import app.surface.ViewportSurface
import app.view.Renderer
import viewport.ViewportRenderer

/**
 * [MapSurface] implementation managing map engine's rendering on a view's surface.<br/>
 * Rendering is done by an offscreen renderer, which also updates the overlays
 * (alert, speed panel, scout, overspeed flash) before each frame.
 */

class MapRenderer(
    private val context: Context?,
    private val mapBusinessManager: MapComponent<*>,
    private val mapThemeService: MapLayerController2,
    private val mapConfigurationService: MapConfigurationService,
    private val appComponents: AppComponents?,
    private val hereMapLifecycleNotifierService: PositioningProvider,
    private val speedPanelOverlayService: OverlayHandle,
    private val alertOverlay: ViewportSurface,
    private val scoutOverlayService: ViewportRenderer,
    private val overspeedFlashService: Renderer,
    private val screenService: FloatInterpolator,
    private val mapEngineLifecycleObservable: MapController
) : MapSurface, AlertRouteProvider {

    /**
     * Last holder given to setSurface; rendering only starts while it is non-null.
     */
    private var surfaceHolder: SurfaceHolder? = null
    /**
     * Created in registerNavigationListener and set to null by stop, so a later start builds a
     * fresh renderer.
     */
    private var offScreenRenderer: MapOffScreenRenderer? = null
    private var renderListener: MapRenderListener? = null
    /**
     * Built once on first registration and kept across stop; only destroy clears it.
     */
    private var mapEngineTheme: HereMapController? = null

    /**
     * Safe area from setSafeArea; its horizontal center drives the map's transform center.
     */
    private var viewRect: Rect = Rect()
    /**
     * Passed to the renderer's setSize on each registration; 0x0 until setSurface runs.
     */
    private var surfaceSize: Size = Size(0, 0)

    /**
     * These rects are only stored by setViewport and reach the overlays on the next onPreDraw.
     */
    private var speedPanelRect: Rect = Rect()
    private var alertRect: Rect = Rect()
    private var scoutRect: Rect = Rect()

    /**
     * Stores the safe area's horizontal center as a fraction of the map width, with a fixed
     * vertical ratio of 0.7, then turns that ratio back into pixels for the map. Example: viewRect
     * 100..500 on a 1000x800 map gives x = 300, ratio (0.3, 0.7) and a transform center of (300,
     * 560).
     */
    private fun updateMapTransformCenter() {
        val x = viewRect.left + viewRect.width() / 2f

        // Horizontal ratio of the safe area's center: (left + width / 2) / map width, or / right
        // while the map has no width
        val fullWidth = mapEngineTheme?.viewWidth?.takeIf { it > 0 }?.toFloat() ?: viewRect.right.toFloat()
        val centerOffset = PointF(x / fullWidth, 0.7f)
        mapConfigurationService.centerOffset = centerOffset

        mapEngineTheme?.let { map ->
            val mapWidth = map.viewWidth
            val mapHeight = map.viewHeight
            val centerRatio = mapConfigurationService.centerOffset
            val transformCenterX = mapWidth * centerRatio.x
            val transformCenterY = mapHeight * centerRatio.y

            // FIXME remove these warn !
            LogDelegate.warn("updateMapTransformCenter: $mapWidth/$mapHeight ratio.x = ${centerRatio.x} ratio.y = ${centerRatio.y} x = ${transformCenterX}, y = ${transformCenterY}")
            // Without a map only the ratio is stored; onSizeChanged applies it in pixels once the
            // map renders.
            map.transformCenter = PointF(transformCenterX, transformCenterY)
        } ?: LogDelegate.debug("Map is null and update map transform center cannot be done !")
    }

    /**
     * All offsets are in dp converted through dpToPx, and every rect hugs the viewport's right
     * edge; the scout rect spans from 250 dp left of that edge to one panel width (75 dp) short of
     * it.
     */
    override fun setViewport(rect: Rect) {
        val speedPanelWidth = dpToPx(75f).toInt()
        speedPanelRect = Rect(rect.right - speedPanelWidth, (rect.top - dpToPx(100f)).toInt(), rect.right, (rect.bottom - dpToPx(210f)).toInt())
        alertRect = Rect(rect.right - speedPanelWidth, (rect.top + dpToPx(30f)).toInt(), rect.right, rect.bottom - speedPanelWidth)
        scoutRect = Rect((rect.right - dpToPx(250f)).toInt(), rect.top, alertRect.right - speedPanelWidth, (rect.bottom - dpToPx(50f)).toInt())
    }

    /**
     * Stops rendering first, then drops the map controller so the next registration builds and
     * announces a new one.
     */
    override fun destroy() {
        // Destroy rendering resources
        stop()

        mapEngineTheme = null

        // Notify that the map is destroyed
        hereMapLifecycleNotifierService.notifyMapDestroyed()
    }

    /**
     * Without a map nothing is computed here; the stored rect is used later by onSizeChanged.
     */
    override fun setSafeArea(rect: Rect) {
        // Do update the viewRect property before calling updateMapTransformCenter() !
        viewRect = rect

        if(mapEngineTheme != null) {
            updateMapTransformCenter()
        }
    }

    /**
     * Holder and size are stored first because registerNavigationListener reads them, whether it
     * runs now or later from the lifecycle callback. Start failures are logged and swallowed.
     */
    override fun setSurface(surfaceHolder: SurfaceHolder?, surfaceSize: Size) {
        this.surfaceHolder = surfaceHolder
        this.surfaceSize = surfaceSize
        try {
            if (mapEngineLifecycleObservable.isMapReady()) {
                registerNavigationListener()
            } else {
                mapEngineLifecycleObservable.attach(this)
            }
        } catch (e: Exception) {
            LogDelegate.debug("An error occurred while trying to start renderer : ${e.message}")
        }
    }

    /**
     * Detaches first so no further ready callback arrives. Each creation step is null-guarded, so
     * repeated calls reuse the map and renderer and only resize and restart.
     */
    override fun registerNavigationListener() {
        mapEngineLifecycleObservable.detach(this)

        if (mapEngineTheme == null) {
            val hereMapTheme = HereMapController(mapBusinessManager, mapThemeService)
            mapEngineTheme = hereMapTheme
            hereMapLifecycleNotifierService.notifyMapCreated(hereMapTheme)
        }

        if (offScreenRenderer == null) {
            renderListener = MapRenderListener()
            offScreenRenderer = MapOffScreenRenderer(context).apply {
                // mapEngineTheme was set just above, so the renderer is bound to that controller's
                // map.
                setMap(mapEngineTheme?.map)
                renderListener?.let {
                    addOnMapRenderListener(it)
                }

            }
        }

        offScreenRenderer?.apply {
            setSize(surfaceSize.width, surfaceSize.height)
            // Without a holder the renderer is sized but not started.
            surfaceHolder?.let { start(it, EmptySurfaceListener.INSTANCE) }
        }
    }

    /**
     * Tears down in the reverse order of registration and drops the renderer and listener so the
     * next start rebuilds them; the map controller survives.
     */
    override fun stop() {
        mapEngineLifecycleObservable.detach(this)

        try {
            // A failing stop is logged and the rest of the teardown still runs.
            offScreenRenderer?.stop()
        } catch (e: Exception) {
            LogDelegate.debug("An error occurred while trying to stop renderer : ${e.message}")
        }

        offScreenRenderer?.run {
            setMap(null)
            renderListener?.let { removeOnMapRenderListener(it) }
        }

        offScreenRenderer = null
        renderListener = null
    }

    override fun unregister() {
        mapEngineLifecycleObservable.detach(this)
    }

    override fun onMapEngineError(engineError : MapEngineError?) {
        mapEngineLifecycleObservable.detach(this)
    }

    /**
     * Inner class so its callbacks read this renderer's current rects and call
     * updateMapTransformCenter.
     */
    inner class MapRenderListener : OnMapRenderListener.OnMapRenderListenerAdapter() {
        override fun onPreDraw() {
            super.onPreDraw()

            // A missing appComponents or navigation service gives null, which takes the else
            // branch, where the null-safe call then does nothing.
            when (appComponents?.navigationService?.mapUpdateMode) {
                MapUpdateMode.NONE -> {
                    // map is not updated, the CCP is left as is
                }
                else  -> {
                    // Keep the CCP centered on the map
                    appComponents?.settingsService?.centerCCPPosition()
                }
            }

            // Rects are re-applied on every frame, so changes from setViewport appear on the next
            // one.
            alertOverlay.setVisibleArea(speedPanelRect)
            speedPanelOverlayService.updateBounds(alertRect)
            scoutOverlayService.setViewport(scoutRect)
            overspeedFlashService.onPause()
        }

        override fun onSizeChanged(width: Int, height: Int) {
            super.onSizeChanged(width, height)

            // Recomputes the pixel transform center from the map's new width and height.
            updateMapTransformCenter()
            overspeedFlashService.onResize(width, height)
        }
    }

    /**
     * Density conversion used for every dp offset in setViewport.
     */
    private fun dpToPx(value: Float): Float = screenService.interpolate(value)
}
