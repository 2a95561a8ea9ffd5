package app.animation4

import android.content.Context
import android.util.TypedValue

/**
 * The device's dp-to-pixel conversion as a [FloatInterpolator]: 16 dp at density 2.0 gives 32 px.
 */
class DeviceInfoImpl(private val context: Context) : FloatInterpolator {

    override fun interpolate(f: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.resources.displayMetrics)
}
