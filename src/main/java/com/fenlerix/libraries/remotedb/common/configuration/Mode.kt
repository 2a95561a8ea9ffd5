/*
 * Pairs each sync mode with an integer id and rebuilds it from that id.
 */
package com.fenlerix.libraries.remotedb.common.configuration

enum class Mode private constructor(private val mMode: Int) {
    ONE_SHOT(0),
    CONTINUOUS(1);

    fun value(): Int {
        return mMode
    }

    companion object {
        fun fromId(id: Int): Mode {
            if (id >= Mode.values().size || id < 0) {
                throw IllegalStateException("Mode.fromId(%d) -> Invalid Mode id, allowed values are 0(ONE_SHOT), 1(CONTINUOUS) $id")
            }
            // Only 0 and 1 pass the check, and each id equals its position, so fromId(1) returns
            // CONTINUOUS.
            return Mode.values()[id]
        }
    }
}
