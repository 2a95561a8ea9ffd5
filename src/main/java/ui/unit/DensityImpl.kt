/*
 * Holds a fixed density and font scale as a Compose Density.
 */
package ui.unit

import androidx.compose.ui.unit.Density

private data class DensityImpl(
    override val density: Float,
    override val fontScale: Float
) : Density
