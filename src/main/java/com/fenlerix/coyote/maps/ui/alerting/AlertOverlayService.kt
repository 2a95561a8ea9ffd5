package com.fenlerix.coyote.maps.ui.alerting

import android.graphics.Rect

/**
 * Display the alert overlay.
 */
interface AlertOverlayService {

    /**
     * Change the parent overlay bounds of the alert view.
     * @param bounds the bounds of the rendering area
     */
    fun setBounds(bounds: Rect)
}
