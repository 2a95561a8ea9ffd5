package com.fenlerix.androidCommons.services.dialog

/**
 * Kinds of POP-UPs, each mapped to the priority it is displayed with if several are ready to be.
 */
enum class DialogDisplayType {
    HIGH_PRIORITY_DIALOG,
    INDIFFERENT_DISPLAY;

    companion object {
        /**
         * The when is exhaustive, so a new type will not compile until it has a priority.
         */
        fun getPriority(type: DialogDisplayType): Int {
            return when (type) {
                HIGH_PRIORITY_DIALOG -> 99
                INDIFFERENT_DISPLAY -> 1999
            }
        }
    }
}
