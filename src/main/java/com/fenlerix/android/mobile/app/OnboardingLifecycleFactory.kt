/*
 * Provides the OnboardingLifecycle as a MobileOnboardingOrchestrator built with a fresh
 * OnboardingController, the application's main activity class and two collaborators resolved from
 * the scope.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator
import com.fenlerix.coyote.onboarding.OnboardingController
import com.fenlerix.coyote.onboarding.OnboardingLifecycle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OnboardingLifecycleFactory : (Scope, DefinitionParameters) -> OnboardingLifecycle<*> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingLifecycle<*> {
        // The cast requires the Android application to be a CoyoteApplication; any other
        // application type makes this throw ClassCastException.
        return MobileOnboardingOrchestrator(
                OnboardingController(),
                (scope.androidApplication() as CoyoteApplication).mainActivityClass,
                scope.get(),
                scope.get())
    }
}
