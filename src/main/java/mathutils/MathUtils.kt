package mathutils

import kotlin.math.roundToInt

/**
 * Rounds to the nearest whole number, a half going up: 127.5 gives 128.
 */
fun toRoundedInt(value: Float): Int = value.roundToInt()
