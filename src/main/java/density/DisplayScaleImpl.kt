package density

/**
 * The scale of the current-position marker: a fixed factor given when it is built (a display
 * density, or a share of it).
 */
class DisplayScaleImpl(private val density: Float) : CcpDensityService {

    override fun getDensity(): Float = density
}
