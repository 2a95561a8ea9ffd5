/*
 * Chains the second half of the overspeed flash. When the fade-in animator ends, it starts a
 * fade-out with the same opacity updater. The nested hide listener then calls removeFlash when the
 * fade-out ends or is cancelled. A cancelled fade-in also calls removeFlash, so each path ends
 * with the marker taken off.
 */
package com.fenlerix.android.automotive.androidauto.ui.overspeed

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator

class OverspeedFlashAnimatorListener(
        private val service: AndroidAutoOverspeedFlashService
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Fade-out from 0.75 to 0 over 650 ms, mirroring the 150 ms fade-in;
        // AccelerateInterpolator(1f) makes it fade slowly first, then faster.
        ValueAnimator.ofFloat(0.75f, 0f)
                .apply {
                    duration = 650
                    interpolator = AccelerateInterpolator(1f)
                }.apply {
                    start()
                    addUpdateListener(OverspeedFlashUpdateListener(service))
                    addListener(OverspeedFlashHideListener(service))
                }
    }

    override fun onAnimationCancel(animation: Animator) {
        // A cancelled fade-in skips the fade-out and clears the flash at once.
        service.removeFlash()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    class OverspeedFlashHideListener(private val service: AndroidAutoOverspeedFlashService) : Animator.AnimatorListener {

        override fun onAnimationStart(p0: Animator) {
        }

        override fun onAnimationEnd(p0: Animator) {
            // Ending or cancelling the fade-out both remove the marker and reset the flashing
            // flag.
            service.removeFlash()
        }

        override fun onAnimationCancel(p0: Animator) {
            service.removeFlash()
        }

        override fun onAnimationRepeat(p0: Animator) {
        }

    }

}
