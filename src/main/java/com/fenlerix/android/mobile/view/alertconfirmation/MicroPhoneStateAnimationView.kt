/*
 * Shows the microphone state of an alert confirmation as a Lottie sequence. Every constructor
 * registers the same two animations. setMicroPhoneAnimation is the public entry point. It takes
 * the view through STARTED, then LISTENING, then cleared, by calling setMicroPhoneState several
 * times in a row when a step would otherwise be skipped. microPhoneState remembers the last state
 * applied and decides which steps are still needed.
 */
package com.fenlerix.android.mobile.view.alertconfirmation

import android.content.Context
import android.util.AttributeSet
import animation3.MicroPhoneAnimations
import com.fenlerix.android.animator.model.AnimationDescriptorList
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService

class MicroPhoneStateAnimationView : LottieSequenceAnimationView {

    /**
     * Holds only null, STARTED or LISTENING. CONFIRMED is never stored, because it clears this
     * field to null.
     */
    private var microPhoneState: AlertingConfirmationService.AlertMicroPhoneState? = null


    constructor(context: Context) : super(context) {
        // Every constructor calls setUp, so the animations are registered however the view is
        // created.
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setUp()
    }

    private fun setUp() {
        setAnimations(AnimationDescriptorList(listOf(MicroPhoneAnimations.startedState, MicroPhoneAnimations.listeningState)))
    }

    private fun setMicroPhoneState(state: AlertingConfirmationService.AlertMicroPhoneState?) {
        this.microPhoneState = state
        // The enum name is the key handed to setCurrentAnimation. A null state passes null.
        super.setCurrentAnimation(state?.name)
    }

    fun setMicroPhoneAnimation(state: AlertingConfirmationService.AlertMicroPhoneState?) {
        when (state) {
            AlertingConfirmationService.AlertMicroPhoneState.STARTED -> setMicroPhoneState(state)
            AlertingConfirmationService.AlertMicroPhoneState.LISTENING -> {
                // The else branch covers a null or LISTENING current state. Both replay STARTED
                // before LISTENING.
                if (microPhoneState == AlertingConfirmationService.AlertMicroPhoneState.STARTED) {
                    setMicroPhoneState(state)
                } else {
                    // Go through the started animation first so the sequence stays in order
                    setMicroPhoneState(AlertingConfirmationService.AlertMicroPhoneState.STARTED)
                    setMicroPhoneState(AlertingConfirmationService.AlertMicroPhoneState.LISTENING)
                }
            }
            AlertingConfirmationService.AlertMicroPhoneState.CONFIRMED -> {
                // From STARTED the view steps through LISTENING before clearing. From null nothing
                // happens, so a repeated CONFIRMED is ignored.
                if (microPhoneState == AlertingConfirmationService.AlertMicroPhoneState.LISTENING) {
                    setMicroPhoneState(null)
                } else if (microPhoneState == AlertingConfirmationService.AlertMicroPhoneState.STARTED) {
                    setMicroPhoneState(AlertingConfirmationService.AlertMicroPhoneState.LISTENING)
                    setMicroPhoneState(null)
                }
            }
            // A null request leaves the view and its stored state unchanged.
            null -> {}
        }
    }
}
