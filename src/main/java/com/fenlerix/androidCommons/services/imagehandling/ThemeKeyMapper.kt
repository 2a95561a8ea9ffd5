/*
 * Maps a string key to an Android drawable resource id; the annotation lets lint check how the
 * result is used.
 */
package com.fenlerix.androidCommons.services.imagehandling

import androidx.annotation.DrawableRes

interface ThemeKeyMapper {

    @DrawableRes
    fun getDrawableResId(key: String): Int
}
