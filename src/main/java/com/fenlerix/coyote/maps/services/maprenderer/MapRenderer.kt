/*
 * Contract for rendering a map onto a SurfaceHolder of a given size, with a settable viewport and
 * insets, plus stop and destroy calls.
 */
package com.fenlerix.coyote.maps.services.maprenderer

import android.graphics.Rect
import android.util.Size
import android.view.SurfaceHolder

interface MapRenderer {
    fun attachSurface(holder: SurfaceHolder, surfaceSize: Size)
    fun setViewport(boundingBox: Rect)
    fun setViewportInsets(boundingBox: Rect)
    fun stop()
    fun destroy()
}
