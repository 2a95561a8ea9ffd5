/*
 * Policy for quarter beeps, parsed from an integer by ordinal.
 */
package com.fenlerix.libraries.alertingprofile

enum class BeepPoliticy {
    NONE,
    JUMP,
    COYOTE;

    companion object {
        /**
         * Unmatched values yield NONE, so despite the nullable type this never returns null.
         */
        fun from(findValue: Int): BeepPoliticy? = from(findValue, NONE)
        /**
         * Matches by ordinal: 1 gives JUMP, while 7 or -1 give the default.
         */
        fun from(findValue: Int, default: BeepPoliticy): BeepPoliticy = values().firstOrNull { it.ordinal == findValue } ?: default
    }

}
