/*
 * Pairs each sync direction with an integer id and rebuilds it from that id, rejecting ids outside
 * 0 to 3.
 */
package com.fenlerix.libraries.remotedb.common.configuration

enum class Direction private constructor(private val mDirection: Int) {
    PULL(0),
    PUSH(1),
    BIDIRECTIONAL(2),
    MANUAL(3);

    fun value(): Int {
        return mDirection
    }

    companion object {
        fun fromId(id: Int): Direction {
            if (id >= Direction.values().size || id < 0) {
                throw IllegalStateException("Direction.fromId(%d) -> Invalid Direction id, allowed values are 0(PULL), 1(PUSH), 2(BIDIRECTIONAL), 3(MANUAL) $id")
            }
            // Ids equal declaration positions, so fromId(2) returns BIDIRECTIONAL.
            return Direction.values()[id]
        }
    }
}
