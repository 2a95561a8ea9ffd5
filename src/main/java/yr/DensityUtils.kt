package yr

import android.content.res.Resources

/**
 * Converts sizes given in density-independent pixels to the screen's pixels.
 */
object DensityUtils {

    fun toPixels(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
