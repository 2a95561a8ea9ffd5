/*
 * Maps canvas numbers 1 and 2 to enum constants and back, with value() returning the number each
 * constant was built with.
 */
package com.fenlerix.android.mobile.models.onboarding.products

enum class CanvasId(private val mCanvasId: Int) {

    Canvas1(1),
    Canvas2(2);

    fun value(): Int {
        return mCanvasId
    }

    companion object {

        @JvmStatic
        fun valueOf(canvasNumber: Int): CanvasId {
            // The companion valueOf(Int) sits beside the built-in valueOf(String); any other
            // number, such as 0 or 3, throws IllegalArgumentException.
            return when (canvasNumber) {
                1 -> Canvas1
                2 -> Canvas2
                else -> throw IllegalArgumentException("Unknown canvasNumber " + "%d".format(canvasNumber))
            }
        }
    }
}
