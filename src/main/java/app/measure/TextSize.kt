package app.measure

import com.fenlerix.utils.commons.SizeType

/**
 * [TextSize] contains size and size Type
 *
 *
 * @param size its a size value
 * @param type type which value represents
 * @see SizeType
 */
data class TextSize(val size: Float, val type: SizeType)
