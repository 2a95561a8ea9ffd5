/*
 * Runs the GDPR consent step of onboarding. execute builds a GdprCheck from the feature checker
 * and the status use case. When consent is required it launches MobileGdprActivity and fills its
 * intent through addOriginExtra; otherwise it fires GDPR_END at once. ActionDispatcher with kind 0
 * also routes intents to addOriginExtra.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent
import app.activity2.ActivityResultListener
import app.activityrequest.RequestDispatcher
import app.callbacks.BooleanCheck
import app.callbacks.CallbackAction
import app.gate.GdprCheck
import asset.copy.Command
import asset.copy.Consumer
import com.fenlerix.android.mobile.activity.gdpr.MobileGdprActivity
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.coyote.onboarding.OnboardingExitPoint
import com.fenlerix.coyote.onboarding.TriggerReceiver
import com.fenlerix.gdpr.api.usecase.GetGDPRStatusUseCase
import org.koin.java.KoinJavaComponent

class GdprState(
    private val stateMachine: TriggerReceiver<OnboardingExitPoint>,
    private val asyncOperations: RequestDispatcher,
    private val featureCheckerService: FeatureCheckerService,
    private val gdprStatusUseCase: GetGDPRStatusUseCase
) : Command {

    override fun execute() {
        val gdprCheck = GdprCheck(featureCheckerService, gdprStatusUseCase)
        // The injected action runs only when the injected BooleanCheck returns true and no consent
        // is needed, and it runs before GDPR_END is triggered below.
        if (KoinJavaComponent.inject<BooleanCheck>(BooleanCheck::class.java).value.invoke() && !gdprCheck.isGdprConsentRequired()) {
            KoinJavaComponent.inject<CallbackAction>(CallbackAction::class.java).value.invoke()
        }
        if (gdprCheck.isGdprConsentRequired()) {
            // addOriginExtra fills the launch intent. GDPR_END fires on return whatever the
            // activity result.
            asyncOperations.startActivityWithResult(
                MobileGdprActivity::class.java, Consumer<Intent> { addOriginExtra(it) },
                ActivityResultListener { _, _ -> stateMachine.trigger(MobileOnboardingOrchestratorExitState.GDPR_END) })
        } else {
            stateMachine.trigger(MobileOnboardingOrchestratorExitState.GDPR_END)
        }
    }

    fun addOriginExtra(intent: Intent) {
        // Status VALID adds no extra, EXPIRED adds origin "recall", and any other status adds
        // "onboarding". The use case is invoked up to twice, once per comparison.
        if (gdprStatusUseCase.invoke() != GetGDPRStatusUseCase.GdprStatus.VALID) {
            val origin = if (gdprStatusUseCase.invoke() == GetGDPRStatusUseCase.GdprStatus.EXPIRED) "recall" else "onboarding"
            intent.putExtra("origin", origin)
        }
    }
}
