/*
 * Builds a new OnboardingShownStore on each call, passing one dependency resolved from the scope
 * by its inferred type.
 */
package com.fenlerix.android.mobile.app

import app.onboarding5.OnboardingShownStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OnboardingShownStoreFactory : (Scope, DefinitionParameters) -> OnboardingShownStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingShownStore {
        return OnboardingShownStore(scope.get())
    }
}
