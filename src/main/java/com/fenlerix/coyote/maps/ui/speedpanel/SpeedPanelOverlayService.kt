package com.fenlerix.coyote.maps.ui.speedpanel

import android.graphics.Rect

/**
 * Display the speed panel.
 */
interface SpeedPanelOverlayService {

    /**
     * Change the parent overlay bounds of the speed panel view.
     * @param bounds the bounds of the speed panel rendering area
     */
    fun setBounds(bounds: Rect)
}
