/*
 * Bridges car app surface callbacks to a MapSurface delegate. It registers itself as the surface
 * callback when built and clears that registration in destroy. An available surface is wrapped in
 * a BufferedSurfaceHolder and given to the delegate, then the ready callback and surface creation
 * run. The holder is kept so onSurfaceDestroyed can stop the delegate and release it. Visible-area
 * changes are published on visibleArea and set as the viewport; stable-area changes become the
 * safe area with a bottom that only grows.
 */
package app.automap

import android.graphics.Rect
import android.util.Size
import android.view.SurfaceHolder
import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.SurfaceCallback
import androidx.car.app.SurfaceContainer
import app.map.surface.MapSurface
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class AutoMapSurfaceController(
    private val carContext: CarContext,
    private val delegate: MapSurface,
    private val surfaceReadyCallback: () -> Unit
) : SurfaceCallback, MapSurface {

    private var surfaceRenderer: BufferedSurfaceHolder? = null
    /**
     * The size is 0x0 until the first surface arrives.
     */
    private var surfaceSize: Size = Size(0, 0)

    /**
     * Holds the largest stable-area bottom seen so far; it starts at 0.
     */
    private var stableBottom = 0
    /**
     * The empty default gives new subscribers a value before any area is reported.
     */
    private val visibleAreaSubject : BehaviorSubject<Rect> = BehaviorSubject.createDefault(Rect(0,0,0,0))
    private val visibleAreaObservable : BehaviorSubject<Rect> = visibleAreaSubject

    val visibleArea: Observable<Rect>
        get() = visibleAreaObservable

    init {
        carContext.getCarService(AppManager::class.java).setSurfaceCallback(this)
    }

    /**
     * Empty areas are ignored, so subscribers and the delegate keep the last non-empty area.
     */
    override fun onVisibleAreaChanged(visibleArea: Rect) {
        if (!visibleArea.isEmpty) {
            visibleAreaSubject.onNext(visibleArea)
            delegate.setViewport(visibleArea)
        }
    }

    override fun destroy() {
        delegate.destroy()
        carContext.getCarService(AppManager::class.java).setSurfaceCallback(null)
    }

    /**
     * Example: bottoms of 400 and then 360 both reach the delegate as 400.
     */
    override fun onStableAreaChanged(stableArea: Rect) {
        if (!stableArea.isEmpty) {
            // The bottom of the stable area never moves up again.
            if (stableArea.bottom > stableBottom) {
                stableBottom = stableArea.bottom
            }
            // This changes the Rect passed in by the caller before it is forwarded.
            stableArea.bottom = stableBottom
            delegate.setSafeArea(stableArea)
        }
    }

    override fun onSurfaceAvailable(surfaceContainer: SurfaceContainer) {
        // This and onSurfaceDestroyed lock on this controller, so creating and releasing the
        // holder cannot overlap.
        synchronized(this) {
            surfaceSize = Size(surfaceContainer.width, surfaceContainer.height)

            // Wrap the car surface in a buffered holder covering the whole container
            val bufferedSurfaceHolder = BufferedSurfaceHolder(
                surfaceContainer.surface,
                Rect(0, 0, surfaceSize.width, surfaceSize.height)
            )

            // Hand the buffered surface to the delegate
            delegate.setSurface(
                bufferedSurfaceHolder,
                surfaceSize
            )

            // Notify that the surface is ready
            surfaceReadyCallback.invoke()

            // Dispatch the surface creation through the buffered holder
            bufferedSurfaceHolder.dispatchSurfaceCreated()

            // Kept to release the surface later
            surfaceRenderer = bufferedSurfaceHolder
        }
    }

    override fun onSurfaceDestroyed(surfaceContainer: SurfaceContainer) {
        synchronized(this) {
            delegate.stop()
            // The safe call skips the release when no surface was ever made available.
            surfaceRenderer?.releaseSurface()
            surfaceRenderer = null
        }
    }

    /**
     * Unlike onStableAreaChanged, this passes the rect through without the bottom clamp.
     */
    override fun setSafeArea(rect: Rect) {
        delegate.setSafeArea(rect)
    }

    fun start() {
    }

    fun resume() {
    }

    override fun setSurface(holder: SurfaceHolder?, surfaceSize: Size) {
        delegate.setSurface(holder, surfaceSize)
    }

    fun pause() {
    }

    fun create() {
    }

    override fun setViewport(rect: Rect) {
        delegate.setViewport(rect)
    }

    override fun stop() {
        delegate.stop()
    }

}
