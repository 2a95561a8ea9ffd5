/*
 * Converts loosely typed values to Boolean or Int, falling back to the given default when the
 * value has another type, is null, or is a String that cannot be parsed.
 */
package com.fenlerix.coyote.utils

object ConversionHelper {

    @JvmStatic
    fun toBoolean(anyValue: Any?, defaultValue: Boolean) : Boolean {
        return when {
            anyValue is Boolean -> anyValue
            // A String never reaches the default here: only "true", ignoring case, gives true, and
            // any other text gives false.
            anyValue is String -> anyValue.toBoolean()
            else -> defaultValue
        }
    }

    @JvmStatic
    fun toInt(anyValue: Any?, defaultValue: Int) : Int = when {
        anyValue is Int -> anyValue
        anyValue is String -> {
            try {
                anyValue.toInt()
            }
            catch (e: NumberFormatException) {
                "error when format $anyValue to int"
                defaultValue
            }
        }
        else -> defaultValue
    }
}
