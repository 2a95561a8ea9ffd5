/*
 * Pairs each road direction with an integer id and rebuilds the direction from that id.
 */
package com.fenlerix.libraries.forecast.utils.road

enum class RoadDirection(private val id: Int) {
    NEGATIVE(0),
    POSITIVE(1),
    NONE(2);

    fun value(): Int {
        return id
    }

    companion object {
        fun fromId(id: Int): RoadDirection {
            if (id >= RoadDirection.values().size || id < 0) {
                throw IllegalStateException(
                    "Direction.fromId($id) -> Invalid Direction id, allowed values are " +
                            "0(NEGATIVE), 1(POSITIVE), 2(NONE)"
                )
            }
            // Indexing by position works because the ids run 0, 1, 2 in declaration order, so
            // fromId(1) gives POSITIVE and fromId(3) throws.
            return RoadDirection.values()[id]
        }
    }
}
