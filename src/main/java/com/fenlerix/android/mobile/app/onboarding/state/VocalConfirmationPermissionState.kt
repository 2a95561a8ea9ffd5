/*
 * Shows the voice confirmation permission screen at most once, gated by four conditions. Every
 * path ends by sending VOCAL_CONFIRMATION_PERMISSION_ENDED to the TriggerReceiver, either after
 * the screen returns or immediately. The alreadyDisplayedVocalSettings flag in VocalSettings is
 * the state that keeps the screen from being offered again on later executions.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent
import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import asset.copy.Command
import com.fenlerix.android.mobile.activity.onboarding.VocalConfirmationPermissionActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.android.settings.model.VocalSettings
import com.fenlerix.android.settings.repository.VoiceAssistantSettingsRepository
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver
import featureconfig.ProductionFeatureCheckerSecondary

class VocalConfirmationPermissionState(private val stateMachine : TriggerReceiver<OnboardingExitPoint>,
                                       private val asyncActivityOperationService : RequestDispatcher,
                                       private val voiceAssistantSettingsRepository: VoiceAssistantSettingsRepository,
                                       private val vocalSettings : VocalSettings,
                                       private val vocalEnabled : Boolean,
                                       private val featureCheckerService: FeatureCheckerService
): Command {

    override fun execute() {
        // All four must hold: vocalEnabled is true, the screen has not been shown yet, firstFlag
        // in the assistant settings is not set, and the feature is available. Both settings flags
        // are read through coerce(false). Because && short-circuits, the feature service is
        // queried only when the first three conditions pass.
        if(vocalEnabled && !vocalSettings.alreadyDisplayedVocalSettings.coerce(false) && !voiceAssistantSettingsRepository.settings.firstFlag.coerce(false)
                && featureCheckerService.isFeatureAvailable(ProductionFeatureCheckerSecondary.instance)) {
            // The flag is set before launching, so the screen is not offered again even if its
            // activity never produces a result.
            vocalSettings.alreadyDisplayedVocalSettings.set(true)
            asyncActivityOperationService.startActivityClassForResult(
                    VocalConfirmationPermissionActivity::class.java,
                    object: ActivityResultListener {
                        override fun onActivityResult(resultCode: Int, intent: Intent?) {
                            // Result code and intent are not read; the screen's outcome does not
                            // change which exit is sent.
                            stateMachine.trigger(MobileOnboardingOrchestratorExitState.VOCAL_CONFIRMATION_PERMISSION_ENDED)
                        }
                    }
            )
        } else {
            stateMachine.trigger(MobileOnboardingOrchestratorExitState.VOCAL_CONFIRMATION_PERMISSION_ENDED)
        }
    }
}
