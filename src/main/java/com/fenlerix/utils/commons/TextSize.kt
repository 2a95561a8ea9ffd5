/*
 * Pairs a Float size with its SizeType, compared and copied by value.
 */
package com.fenlerix.utils.commons

data class TextSize(val size: Float, val type: SizeType)
