/*
 * Immutable pairing of a speed and its display text, compared by both fields.
 */
package speedlimit

data class SpeedLimitItem(val speedText : String, val speed : Int)
