package app.helpers

import geometry.FileUtils2

/**
 * Defines a round rectangle, with [left], [top], [right], and [bottom] coordinates
 * and packed radii specified per-corner.
 */
class RoundRect(
    /**
     * The x-coordinate of the left edge of this [RoundRect] object.
     */
    val left: Float,
    /**
     * The y-coordinate of the top edge of this [RoundRect] object.
     */
    val top: Float,
    /**
     * The x-coordinate of the right edge of this [RoundRect] object.
     */
    val right: Float,
    /**
     * The y-coordinate of the bottom edge of this [RoundRect] object.
     */
    val bottom: Float,
    /**
     * Top-left radius
     */
    val topLeftRadius: Long,
    /**
     * Top-right radius
     */
    val topRightRadius: Long,
    /**
     * Bottom-right radius
     */
    val bottomRightRadius: Long,
    /**
     * Bottom-left radius
     */
    val bottomLeftRadius: Long
) {
    /**
     * Edges are hashed by raw float bits and radii by their packed Long values, in the same order
     * that equals checks them.
     */
    override fun hashCode(): Int {
        var result = left.toBits()
        result = 31 * result + top.toBits()
        result = 31 * result + right.toBits()
        result = 31 * result + bottom.toBits()
        result = 31 * result + topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        return result
    }

    /**
     * The height of this rectangle
     */
    val height: Float
        get() = bottom - top
    /**
     * The width of this rectangle
     */
    val width: Float
        get() = right - left

    companion object {
        /**
         * This runs once, when the companion is first initialised. The returned round rect is not
         * kept anywhere.
         */
        init {
            FileUtils2.createRoundRect(0.0f, 0.0f, 0.0f, 0.0f, CornerRadii.zero())
        }
    }

    /**
     * Whether this rectangle and [other] have the same edges and radius.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRect) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        // Each packed radius is compared as a whole Long rather than per component.
        if (topLeftRadius != other.topLeftRadius) return false
        if (topRightRadius != other.topRightRadius) return false
        if (bottomRightRadius != other.bottomRightRadius) return false
        if (bottomLeftRadius != other.bottomLeftRadius) return false

        return true
    }

    override fun toString(): String {
        val corner = topLeftRadius
        val scaledCorner = topRightRadius
        val shrankCorner = bottomRightRadius
        val baseCorner = bottomLeftRadius
        val rectString = "${SharedUtils.formatFloat(left)}, ${SharedUtils.formatFloat(top)}, " +
                "${SharedUtils.formatFloat(right)}, ${SharedUtils.formatFloat(bottom)}"
        // The short forms are used only when all four packed corners are identical. Otherwise each
        // corner is printed separately.
        return if (corner == scaledCorner &&
            scaledCorner == shrankCorner &&
            shrankCorner == baseCorner
        ) {
            // A corner with equal x and y prints a single radius value. Otherwise x and y are
            // printed separately.
            if (CornerRadii.getX(corner) == CornerRadii.getY(corner))
                "RoundRect(rect=$rectString, " +
                        "radius=${SharedUtils.formatFloat(CornerRadii.getX(corner))})"
            else
                "RoundRect(rect=$rectString, " +
                        "x=${SharedUtils.formatFloat(CornerRadii.getX(corner))}, " +
                        "y=${SharedUtils.formatFloat(CornerRadii.getY(corner))})"
        } else {
            "RoundRect(rect=$rectString, " +
                    "topLeft=${CornerRadii.describe(corner)}, " +
                    "topRight=${CornerRadii.describe(scaledCorner)}, " +
                    "bottomRight=${CornerRadii.describe(shrankCorner)}, " +
                    "bottomLeft=${CornerRadii.describe(baseCorner)})"
        }
    }
}
