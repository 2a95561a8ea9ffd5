package app.automap

import android.graphics.Canvas
import android.graphics.Rect
import android.view.Surface
import android.view.SurfaceHolder

/**
 * [SurfaceHolder] implementation that forwards using a [android.view.Surface] and dispatches
 * the [SurfaceHolder.Callback] instead of using the implementation provided by [android.view.SurfaceView].
 *
 * @param surface the [Surface] to use.
 * @param surfaceFrame the [Rect] frame that limit the drawing bounds on [Canvas].
 */
class BufferedSurfaceHolder(private var surface: Surface?, private val surfaceFrame: Rect): SurfaceHolder {

    /**
     * Entries may be null because addCallback accepts null; every dispatch skips them with a safe
     * call.
     */
    private val callbacks = arrayListOf<SurfaceHolder.Callback?>()

    /**
     * Dispatches the [SurfaceHolder.Callback.surfaceCreated] to [callbacks]
     */
    fun dispatchSurfaceCreated() {
        callbacks.forEach { it?.surfaceCreated(this) }
    }

    /**
     * Dispatches the [SurfaceHolder.Callback.surfaceDestroyed] to [callbacks] then release the [surface]
     */
    fun releaseSurface() {
        // Callbacks hear surfaceDestroyed while the surface is still valid, before it is released;
        // clearing afterwards makes a second call dispatch nothing.
        callbacks.forEach { it?.surfaceDestroyed(this) }
        surface?.release()
        surface = null
        callbacks.clear()
    }

    /**
     * Returns true again after releaseSurface, since the surface is then null.
     */
    override fun isCreating(): Boolean {
        return surface == null
    }

    override fun setFormat(format: Int) {
    }

    override fun addCallback(callback: SurfaceHolder.Callback?) {
        callbacks.add(callback)
    }

    override fun setKeepScreenOn(screenOn: Boolean) {
    }

    override fun lockCanvas(dirty: Rect?): Canvas {
        // Throws NullPointerException once releaseSurface has run.
        return surface!!.lockCanvas(dirty)
    }

    override fun lockCanvas(): Canvas? {
        return lockCanvas(null)
    }

    override fun setFixedSize(width: Int, height: Int) {
    }

    override fun unlockCanvasAndPost(canvas: Canvas?) {
        // Does nothing after release because the surface is null.
        surface?.unlockCanvasAndPost(canvas)
    }

    override fun getSurface(): Surface {
        return surface!!
    }

    override fun setSizeFromLayout() {
    }

    override fun removeCallback(callback: SurfaceHolder.Callback?) {
        callbacks.remove(callback)
    }

    override fun setType(type: Int) {
    }

    override fun getSurfaceFrame(): Rect {
        return surfaceFrame
    }
}
