/*
 * Holds the two buttons' texts, enabled flags and commands, and runs an auto-accept countdown as a
 * progress value from 0 to maxProgress that it publishes to data binding through
 * notifyPropertyChanged. Setting the duration, either enabled flag or either auto-accept flag
 * restarts the countdown through startAnimation, which first cancels the previous animator so only
 * the latest one runs. When progress reaches maxProgress, the right auto callback runs if the
 * right side is enabled and auto-accepting; otherwise the left one runs under the same test. The
 * fire methods run the plain callbacks: the left one resets progress to 0, and the right one fills
 * it to maxProgress.
 */
package com.fenlerix.android.view

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.databinding.BaseObservable
import asset.copy.Command
import app.measure.Duration2

internal class AutoAcceptViewModel : BaseObservable(), ValueAnimator.AnimatorUpdateListener {
    private var autoAcceptDuration: Duration2? = null
    private var leftEnabled = true
    private var rightEnabled = true
    private var leftText: String? = null
    private var rightText: String? = null
    private var rightAutoAcceptEnabled = false
    private var leftAutoAcceptEnabled = false
    /**
     * Progress scale; with the linear interpolator, 2000 ms into a 4000 ms duration gives 500.
     */
    val maxProgress = 1000
    private var progress = 0
    /**
     * Plain callbacks, run by fireLeftCallback and fireRightCallback; the auto callbacks below run
     * only when the countdown completes.
     */
    private var leftCallback : Command? = null
    private var rightCallback : Command? = null
    private var rightAutoCallback : Command? = null
    private var leftAutoCallback : Command? = null

    /**
     * Replaced on every startAnimation; it stays assigned after cancel, including after dispose.
     */
    private var animator: ValueAnimator? = null

    // the ids passed to notifyPropertyChanged are the generated data-binding property ids
    private fun resetAnimation() {
        progress = 0
        animator?.cancel()
        notifyPropertyChanged(73)
    }

    private fun startAnimation() {
        resetAnimation()
        // A new animator is built and stored even when it is not started, so a later cancel
        // targets this one rather than an older one.
        val newAnimator = ValueAnimator.ofInt(0, maxProgress).apply {
            duration = autoAcceptDuration?.millis ?: 0L
            interpolator = LinearInterpolator()
            addUpdateListener(this@AutoAcceptViewModel)
        }
        animator = newAnimator
        // Starts only when a duration is set and some side is both enabled and auto-accepting;
        // otherwise progress stays at the 0 set by resetAnimation.
        if (autoAcceptDuration != null && ((rightEnabled && rightAutoAcceptEnabled) || (leftEnabled && leftAutoAcceptEnabled))) {
            newAnimator.start()
        }
    }

    fun setLeftEnabled(value: Boolean) {
        leftEnabled = value
        startAnimation()
        notifyPropertyChanged(447)
    }

    fun setLeftText(value: String?) {
        leftText = value
        notifyPropertyChanged(448)
    }

    fun setRightAutoAcceptEnabled(value: Boolean) {
        rightAutoAcceptEnabled = value
        notifyPropertyChanged(441)
        notifyPropertyChanged(723)
        startAnimation()
    }

    fun setRightEnabled(value: Boolean) {
        rightEnabled = value
        startAnimation()
        notifyPropertyChanged(727)
    }

    fun setRightText(value: String?) {
        rightText = value
        notifyPropertyChanged(728)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A null or zero duration forces progress to 0, and the check below skips 0, so in that
        // case no auto callback fires.
        progress = (animation.animatedValue as Int).takeIf { autoAcceptDuration != null && autoAcceptDuration?.millis != 0L } ?: 0
        notifyPropertyChanged(73)
        if(progress != 0  && progress >= maxProgress) {
            progress = maxProgress
            animator?.cancel()
            notifyPropertyChanged(73)
            // The right side wins when both sides qualify, so at most one auto callback runs per
            // completion.
            if(rightEnabled && rightAutoAcceptEnabled) {
                rightAutoCallback?.execute()
            } else if (leftEnabled && leftAutoAcceptEnabled) {
                leftAutoCallback?.execute()
            }
        }
    }

    fun fireLeftCallback() {
        // Resets the countdown to 0 even when the left side is disabled; the command itself runs
        // only if the left side is enabled.
        resetAnimation()
        if(leftEnabled) {
            leftCallback?.execute()
        }
    }

    fun fireRightCallback() {
        // Shows the bar as full and stops the timer without running any auto callback.
        progress = maxProgress
        animator?.cancel()
        notifyPropertyChanged(73)
        if(rightEnabled) {
            rightCallback?.execute()
        }
    }

    fun restartTimer() {
        startAnimation()
    }

    fun setAutoAcceptDuration(value: Duration2?) {
        autoAcceptDuration = value
        notifyPropertyChanged(441)
        notifyPropertyChanged(723)
        startAnimation()
    }

    fun setLeftAutoAcceptEnabled(value: Boolean) {
        leftAutoAcceptEnabled = value
        notifyPropertyChanged(441)
        notifyPropertyChanged(723)
        startAnimation()
    }

    fun setLeftCallback(command: Command?) {
        leftCallback = command
    }

    fun setLeftAutoCallback(autoCallback: Command?) {
        leftAutoCallback = autoCallback
    }

    fun setRightAutoCallback(autoCallback: Command?) {
        rightAutoCallback = autoCallback
    }

    fun setRightCallback(command: Command?) {
        rightCallback = command
    }

    /**
     * Unlike the start condition in startAnimation, these ignore the enabled flags and a zero
     * duration.
     */
    fun isLeftAutoAcceptActive() = leftAutoAcceptEnabled && autoAcceptDuration != null
    fun isLeftEnabled() = leftEnabled
    fun getLeftTextValue() : String? = leftText
    fun getProgressValue() = progress
    fun isRightAutoAcceptActive() = rightAutoAcceptEnabled && autoAcceptDuration != null
    fun isRightEnabled() = rightEnabled
    fun getRightTextValue() : String? = rightText

    /**
     * Only cancels the animator and zeroes progress; any later setter or restartTimer builds a
     * fresh animator.
     */
    fun dispose() {
        resetAnimation()
    }
}
