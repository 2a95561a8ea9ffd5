/*
 * Float-backed dp length ordered by value; NaN prints as Dp.Unspecified.
 */
package ui.unit

inline class Dp internal constructor(val value: Float) : Comparable<Dp> {

    override fun compareTo(other: Dp) = value.compareTo(other.value)

    override fun toString(): String {
        return if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
    }
}
