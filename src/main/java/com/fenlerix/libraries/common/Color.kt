/*
 * Holds a color as four Float channel fractions, where 1.0 stands for 255, and converts between
 * them and 0–255 integers, HTML hex strings and packed 24-bit numbers. Integer factories divide by
 * 255 before the private constructor, and the red, green, blue and alpha getters multiply back by
 * 255. fromString dispatches to fromHtml or fromBase64, and toHtml writes the eight-digit form
 * that fromHtml reads back.
 */
package com.fenlerix.libraries.common

/**
 * An immutable color with alpha settings.
 */
data class Color private constructor(val redF : Float, val greenF: Float, val blueF: Float, val alphaF: Float = 1.0f) {

    companion object {
        val Black: Color = Color.fromRGB_F(0.0f, 0.0f, 0.0f)
        val White: Color = Color.fromRGB_F(1.0f, 1.0f, 1.0f)
        val Red: Color = Color.fromRGB_F(1.0f, 0.0f, 0.0f)
        /**
         * Accepts only '#' followed by six or eight hex digits; with eight, alpha comes last, and
         * with six, alpha stays at 1.0. Any other length, a missing '#', or a non-hex pair returns
         * default, e.g. "#ff8000" gives red 255, green 128, blue 0.
         */
        fun fromHtml(color: String, default: Color = Color.Red): Color {
            if (color.isEmpty()) return default
            if (color.first() != '#') return default
            // Copies everything after the leading '#'; the first append adds nothing.
            val value = StringBuilder(color.length - 1).append(color, 0, 0).append(color, 1, color.length).toString()
            val ret = try { when(value.length) {
                8 ->
                    fromRGBA(
                        red = hexa(value.substring(0,2), default.red),
                        green = hexa(value.substring(2,4), default.green),
                        blue = hexa(value.substring(4,6), default.blue),
                        alpha = hexa(value.substring(6,8), default.alpha)
                    )
                6 ->
                    fromRGB(
                        red = hexa(value.substring(0,2), default.red),
                        green = hexa(value.substring(2,4), default.green),
                        blue = hexa(value.substring(4,6), default.blue)
                    )
                else -> default
            } } catch (e: NumberFormatException) {
                default
            }
            return ret
        }

        /**
         * A leading '#' goes to fromHtml; anything else must parse as a decimal Long, e.g.
         * "16711680" (0xFF0000) gives opaque red, and any parse failure returns default.
         */
        fun fromString(color: String, default: Color = Color.Red): Color {
            if (color.isEmpty()) return default
            return when(color.first()) {
                '#' ->
                    fromHtml(color, default)
                else ->
                    try {
                        fromBase64(color.toLong())
                    } catch (e: Exception) {
                        default
                    }
            }
        }

        /**
         * Parses one or two hex digits and returns default for any other length; invalid digits
         * throw NumberFormatException, which fromHtml catches.
         */
        fun hexa(value: String, default: Int = 0): Int
                = when(value.length) {
            1, 2 ->
                value.toInt(16)
            else ->
                default
        }

        /**
         * Build a Color with a received base 64 int value: a base 16 int with format "RRGGBB"
         */
        fun fromBase64(base64: Long): Color =
            fromRGBA(
                red = ((base64 and 0x00FF0000) shr 16).toInt(),
                green = ((base64 and 0x0000FF00) shr 8).toInt(),
                blue = ((base64 and 0x000000FF)).toInt(),
                alpha = 0xFF
            )

        /**
         * Channels are not clamped, so inputs outside 0–255 give fractions outside 0–1.
         */
        fun fromRGB(red: Int, green: Int, blue: Int): Color =
            Color(redF = red / 255.0f, greenF = green / 255.0f, blueF = blue / 255.0f)

        fun fromRGBA(red: Int, green: Int, blue: Int, alpha: Int): Color =
            Color(redF = red / 255.0f, greenF = green / 255.0f, blueF = blue / 255.0f, alphaF = alpha / 255.0f)

        fun fromRGBA_F(red: Float, green: Float, blue: Float, alpha: Float): Color =
            Color(redF = red, greenF = green, blueF = blue, alphaF = alpha)

        fun fromRGB_F(red: Float, green: Float, blue: Float): Color =
            Color(redF = red, greenF = green, blueF = blue)
    }

    /**
     * Scales the stored fraction back to the 0–255 range through mathutils.toRoundedInt; green,
     * blue and alpha work the same way.
     */
    val red get() = mathutils.toRoundedInt(redF * 255)
    val green get() = mathutils.toRoundedInt(greenF * 255)
    val blue get() = mathutils.toRoundedInt(blueF * 255)
    val alpha get() = mathutils.toRoundedInt(alphaF * 255)

    /**
     * Always writes alpha, so Red becomes "#ff0000ff", which parses back through the eight-digit
     * branch of fromHtml.
     */
    fun toHtml(): String {
        return ("#" +
                red.toString(16).padStart(2, '0') +
                green.toString(16).padStart(2, '0') +
                blue.toString(16).padStart(2, '0') +
                alpha.toString(16).padStart(2, '0')).lowercase()
    }
}
