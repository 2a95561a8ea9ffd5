package com.fenlerix.android.service

/**
 * What is played for a vigilance alert, as stored in the vigilance sound type setting.
 */
enum class VigilanceSoundType(val value: String, val trackValue: String) {
    VOICE("voice", "voice"),
    BEEP("beep", "beep"),
    NONE("none", "none");

    companion object {
        @JvmStatic
        fun getByValue(value: String?): VigilanceSoundType? = values().firstOrNull { it.value == value }
    }
}
