package app.helpers

/**
 * An immutable floating-point rectangle given by its [left], [top], [right] and [bottom] edges.
 */
class Rect2(
    /**
     * The x-coordinate of the left edge of this [Rect2] object.
     */
    val left: Float,
    /**
     * The y-coordinate of the top edge of this [Rect2] object.
     */
    val top: Float,
    /**
     * The x-coordinate of the right edge of this [Rect2] object.
     */
    val right: Float,
    /**
     * The y-coordinate of the bottom edge of this [Rect2] object.
     */
    val bottom: Float
) {
    companion object {
        /**
         * A rectangle at zero position with a size of zero.
         */
        val Zero = Rect2(0.0f, 0.0f, 0.0f, 0.0f)
    }

    /**
     * The packed offset of the center of this [Rect2] object.
     */
    val center: Long get() = androidx.compose.runtime.b_2.a((right - left) / 2.0f + left, (bottom - top) / 2.0f + top)

    /**
     * The packed offset of the top-left corner of this [Rect2] object.
     */
    val topLeft: Long get() = androidx.compose.runtime.b_2.a(left, top)

    /**
     * The packed size of this [Rect2], made of its [width] and [height].
     */
    val size: Long
        get() = SharedUtils.packSize(width, height)

    /**
     * Hashes the raw bits of the same four edges that equals compares, in the same order.
     */
    override fun hashCode(): Int {
        var result = left.toBits()
        result = 31 * result + top.toBits()
        result = 31 * result + right.toBits()
        result = 31 * result + bottom.toBits()
        return result
    }

    /**
     * The distance between the left and right edges of this rectangle.
     */
    val width: Float
        get() = right - left

    /**
     * The distance between the top and bottom edges of this rectangle.
     */
    val height: Float
        get() = bottom - top

    /**
     * Returns a new rectangle translated by the given packed offset.
     */
    fun translateByOffset(offset: Long): Rect2 {
        // Both edges on each axis move by the same amount, so width and height are unchanged.
        return Rect2(
            left = left + OffsetUtils.getX(offset),
            top = top + OffsetUtils.getY(offset),
            right = right + OffsetUtils.getX(offset),
            bottom = bottom + OffsetUtils.getY(offset)
        )
    }

    /**
     * Returns a new rectangle with translateX added to the x components and
     * translateY added to the y components.
     */
    fun translate(translateX: Float, translateY: Float): Rect2 {
        return Rect2(
            left = left + translateX,
            top = top + translateY,
            right = right + translateX,
            bottom = bottom + translateY
        )
    }

    /**
     * Returns the intersection of this rectangle and the given [other] rectangle,
     * without checking for [overlaps].
     */
    fun intersect(other: Rect2): Rect2 {
        // With no overlap the result is inverted rather than empty. For example, (0,0,10,10) and
        // (20,0,30,10) give (20,0,10,10), whose width is -10.
        return Rect2(
            Math.max(left, other.left),
            Math.max(top, other.top),
            Math.min(right, other.right),
            Math.min(bottom, other.bottom)
        )
    }

    /**
     * Whether this rectangle and [other] overlap at any point.
     */
    fun overlaps(other: Rect2): Boolean {
        // Edges are half-open, so rectangles that only touch do not overlap. (0,0,10,10) and
        // (10,0,20,10) return false.
        if (right <= other.left || other.right <= left)
            return false
        if (bottom <= other.top || other.bottom <= top)
            return false
        return true
    }

    /**
     * Returns whether the rectangle contains the given packed [offset].
     *
     * The rectangle does not contain its bottom-right corner.
     */
    operator fun contains(offset: Long): Boolean {
        // Left and top are inclusive while right and bottom are exclusive. In (0,0,10,10), (0,0)
        // is inside but (10,5) is not.
        return OffsetUtils.getX(offset) >= left && OffsetUtils.getX(offset) < right &&
                OffsetUtils.getY(offset) >= top && OffsetUtils.getY(offset) < bottom
    }

    /**
     * Whether this rectangle and [other] have the same edges.
     */
    override operator fun equals(other: Any?): Boolean {
        // Identity short-circuits the edge checks, so an instance always equals itself here even
        // with NaN edges.
        if (this === other)
            return true
        if (other !is Rect2)
            return false

        if (left != other.left)
            return false
        if (top != other.top)
            return false
        if (right != other.right)
            return false
        if (bottom != other.bottom)
            return false
        return true
    }

    /**
     * The label is "Rect.fromLTRB", not the class name.
     */
    override fun toString(): String {
        return "Rect.fromLTRB(${SharedUtils.formatFloat(left)}, ${SharedUtils.formatFloat(top)}, " +
                "${SharedUtils.formatFloat(right)}, ${SharedUtils.formatFloat(bottom)})"
    }
}
