package com.fenlerix.libraries.authentication

enum class Reason(val value: Int){
    AUTH_REASON_NEW_TOKEN(0),
    AUTH_REASON_REFRESH_TOKEN(1),
    AUTH_REASON_ERROR(2);

    companion object {
        /** convert an index to its associated enum constant. */
        @JvmStatic
        fun forIndex(index: Int): Reason = Reason.values()[index]
    }
}
