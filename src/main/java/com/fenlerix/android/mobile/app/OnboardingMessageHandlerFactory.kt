/*
 * Provides the OnboardingMessageHandler as a ShownCountMessageHandler, with its one constructor
 * argument resolved from the scope by inferred type.
 */
package com.fenlerix.android.mobile.app

import app.onboarding.rules.OnboardingMessageHandler
import onboardingrules.ShownCountMessageHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OnboardingMessageHandlerFactory : (Scope, DefinitionParameters) -> OnboardingMessageHandler {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingMessageHandler {
        return ShownCountMessageHandler(scope.get())
    }
}
