/*
 * Screen unit contract; implementations turn a dp value into pixels.
 */
package com.fenlerix.androidCommons.services.ui

interface ScreenService {

    fun dpToPx(dp: Float): Float
}
