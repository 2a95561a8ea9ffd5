/*
 * Bridges the car host's drawing surface to a MapRenderer. Registering as the surface callback at
 * construction makes the host report surface and area changes here. Surface setup and stopping are
 * posted to the main thread. Visible area changes are republished to observers and applied as
 * viewport insets, and stable area changes set the viewport. The MapRenderer methods it implements
 * forward to the wrapped renderer.
 */
package com.fenlerix.android.automotive.androidauto.ui.map

import android.graphics.Rect
import android.util.Size
import android.view.SurfaceHolder
import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.SurfaceCallback
import androidx.car.app.SurfaceContainer
import app.automap.BufferedSurfaceHolder
import com.fenlerix.coyote.maps.services.maprenderer.MapRenderer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class AndroidAutoMapRenderer(
    carContext: CarContext,
    private val mapRenderer: MapRenderer,
    private val mapInitialized: () -> Unit
    ) : SurfaceCallback,
    MapRenderer {

    private var surfaceHolder: BufferedSurfaceHolder? = null
    private var surfaceSize = Size(0, 0)

    /**
     * Starts with an empty Rect, so subscribers receive that value until the host reports a
     * non-empty visible area.
     */
    private val visibleAreaSubject = BehaviorSubject.createDefault(Rect())
    val visibleAreaObservable : Observable<Rect> = visibleAreaSubject
    

    init {
        carContext.getCarService(AppManager::class.java).setSurfaceCallback(this)
    }

    override fun onVisibleAreaChanged(visibleArea: Rect) {
        // Empty areas are ignored, so the subject and the renderer keep the last non-empty visible
        // area.
        if (!visibleArea.isEmpty) {
            visibleAreaSubject.onNext(visibleArea)
            mapRenderer.setViewportInsets(visibleArea)
        }
    }

    override fun onStableAreaChanged(stableArea: Rect) {
        if (!stableArea.isEmpty) {
            mapRenderer.setViewport(stableArea)
        }
    }

    override fun onSurfaceAvailable(surfaceContainer: SurfaceContainer) {
        synchronized(this) {
            AndroidSchedulers.mainThread().scheduleDirect(Runnable {
                surfaceSize = Size(
                    surfaceContainer.width,
                    surfaceContainer.height
                )
                // The holder covers the whole surface; for example, an 800x480 container gives the
                // rect (0, 0, 800, 480).
                val holder = BufferedSurfaceHolder(
                    surfaceContainer.surface,
                    Rect(
                        0, 0,
                        surfaceSize.width, surfaceSize.height
                    ))
                // The renderer gets the surface first, then the initialization callback runs, then
                // surface creation is dispatched, and the holder is stored only at the end.
                mapRenderer.attachSurface(holder, surfaceSize)
                mapInitialized()
                holder.dispatchSurfaceCreated()
                surfaceHolder = holder
            })
        }
    }

    override fun onSurfaceDestroyed(surfaceContainer: SurfaceContainer) {
        synchronized(this) {
            AndroidSchedulers.mainThread().scheduleDirect { mapRenderer.stop() }
        }
        // The holder is released right away on the calling thread, while stop runs later on the
        // main thread.
        surfaceHolder?.releaseSurface()
        surfaceHolder = null
    }

    override fun setViewport(rect: Rect) {
        return mapRenderer.setViewport(rect)
    }

    override fun attachSurface(surfaceHolder: SurfaceHolder, surfaceSize: Size) {
        return mapRenderer.attachSurface(surfaceHolder, surfaceSize)
    }

    override fun destroy() {
        return mapRenderer.destroy()
    }

    override fun setViewportInsets(rect: Rect) {
        return mapRenderer.setViewportInsets(rect)
    }

    override fun stop() {
        return mapRenderer.stop()
    }
}
