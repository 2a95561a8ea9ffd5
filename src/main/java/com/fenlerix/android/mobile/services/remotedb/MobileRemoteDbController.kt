/*
 * Ties the remote database accessor's running state to app events. It starts the accessor when
 * onboarding enters the remote database synchronisation state and stops it when the login status
 * reports a sign-out. Both listeners are registered in the constructor, so only changes after
 * construction are seen. Every other onboarding state and login status is ignored. Each matching
 * event calls the accessor again, even if it is already started or stopped.
 */
package com.fenlerix.android.mobile.services.remotedb

import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator.MobileOnboardingOrchestratorEntryState
import app.actions.CodeResolver
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.controller.Controller
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbServiceAccessor
import com.fenlerix.coyote.onboarding.FiniteStateMachine
import com.fenlerix.coyote.onboarding.OnboardingOrchestrator
import org.slf4j.LoggerFactory

/**
 * Start and stop RemoteDbServiceAccessor where appropriate
 */
class MobileRemoteDbController(onboardingOrchestrator: OnboardingOrchestrator<*>,
                               loginService: LoginService,
                               private val remoteDbAccessor: RemoteDbServiceAccessor) : Controller {
    /**
     * Created on first use, which is the first onboarding state change.
     */
    private val logger by lazy {
        LoggerFactory.getLogger(MobileRemoteDbController::class.java)
    }

    private val onboardingListener =  OnboardingListenerImpl()

    init {
        // listen to sign-out to stop the service; it is started during the onboarding's remote database synchronisation
        loginService.addLoginStatusCallback(LoginStateListener())
        onboardingOrchestrator.addStateChangeListener(onboardingListener)
    }

    override fun toString(): String {
        return "[MobileRemoteDbController]"
    }

    private inner class OnboardingListenerImpl: FiniteStateMachine.StateChangeListener {
        override fun onStateChanged(newState: Any?) {
            // The orchestrator must report only MobileOnboardingOrchestratorEntryState values; any
            // other value, including null, makes this cast throw.
            val state = newState as MobileOnboardingOrchestratorEntryState
            logger.info("onStateChanged:$state")

            when (state) {
                MobileOnboardingOrchestratorEntryState.REMOTE_DATABASE_SYNCHRONISATION -> {
                    remoteDbAccessor.start()
                }
                else -> {

                }
            }
        }
    }

    /**
     * Reacts only to SIGNED_OUT; the error and the code resolver are ignored.
     */
    private inner class LoginStateListener : LoginService.LoginStatusCallback {
        override fun onLoginStatus(loginStatus: LoginService.LoginStatus, e: LoginService.LoginError?, errorCode: CodeResolver?) {
            when(loginStatus) {
                LoginService.LoginStatus.SIGNED_OUT -> {
                    remoteDbAccessor.stop()
                }
                else -> {

                }
            }

        }
    }
}
