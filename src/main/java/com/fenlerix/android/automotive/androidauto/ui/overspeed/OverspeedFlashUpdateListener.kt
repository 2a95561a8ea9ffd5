/*
 * Copies each animated float onto the service's overlay opacity, for both the fade-in and the
 * fade-out.
 */
package com.fenlerix.android.automotive.androidauto.ui.overspeed

import android.animation.ValueAnimator

class OverspeedFlashUpdateListener(
        val service: AndroidAutoOverspeedFlashService
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast holds because both animators that use this listener are built with
        // ValueAnimator.ofFloat; if the overlay is null, the frame does nothing.
        service.overlay?.setOpacity(animation.animatedValue as Float)
    }
}
