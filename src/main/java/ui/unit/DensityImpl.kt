package ui.unit

/**
 * A data class, so two instances with equal density and fontScale compare equal.
 */
private data class DensityImpl(
    override val density: Float,
    override val fontScale: Float
) : Density
