/*
 * Defines an enum with three constants, CENTER, RIGHT and LEFT.
 */
package com.fenlerix.android.automotive.androidauto.ui.utils

enum class AlignmentPlace {
    CENTER, RIGHT, LEFT
}
