/*
 * Starts a flash at point x, y and stops it again.
 */
package com.fenlerix.coyote.maps.ui.overspeed

interface OverspeedFlashService {

    fun flash(x: Int, y: Int)

    fun stopFlash()
}
