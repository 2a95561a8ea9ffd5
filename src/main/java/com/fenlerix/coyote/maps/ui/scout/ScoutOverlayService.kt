package com.fenlerix.coyote.maps.ui.scout

import android.graphics.Rect

/**
 * Display the user today trip.
 */
interface ScoutOverlayService {

    /**
     * Change the parent overlay bounds of the trip profiling view.
     * @param bounds the bounds of the trip profiling rendering area
     */
    fun setBounds(bounds: Rect)
}
