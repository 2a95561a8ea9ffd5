/*
 * Data class that carries a single pixel size and is compared and copied by that value.
 */
package com.fenlerix.androidCommons.model.bitmap

data class SquareBitmapSizeProvider(val iconSizePx: Int)
