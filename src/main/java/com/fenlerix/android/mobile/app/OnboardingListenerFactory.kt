/*
 * Provides the OnboardingListener as an OnboardingRulesTracker whose single dependency is resolved
 * from the scope by its constructor parameter type.
 */
package com.fenlerix.android.mobile.app

import app.onboarding2.OnboardingListener
import app.onboarding2.OnboardingRulesTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OnboardingListenerFactory : (Scope, DefinitionParameters) -> OnboardingListener {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingListener {
        return OnboardingRulesTracker(scope.get())
    }
}
