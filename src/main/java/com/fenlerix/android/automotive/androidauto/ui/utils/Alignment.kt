/*
 * Pairs a horizontal anchor with a pixel margin, which CENTER layouts ignore.
 */
package com.fenlerix.android.automotive.androidauto.ui.utils

data class Alignment(val alignmentPlace: AlignmentPlace, val margin: Float = 0f)
