/*
 * Builds the SecurityMessageConfig as a RandomSecurityMessageProvider whose policy is a
 * CarGlassPolicyImpl; the policy combines the ProfileConfigManager with the general settings
 * repository, and both come from the Koin scope.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.routing.provider.SecurityMessageConfig
import app.securitymessage.CarGlassPolicyImpl
import app.securitymessage.RandomSecurityMessageProvider

internal object SecurityMessageConfigDefinition : Function2<Scope, DefinitionParameters, SecurityMessageConfig> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SecurityMessageConfig {
        // SettingsRepositories is resolved once here, and only its general repository is kept for
        // the policy.
        val generalSettingsRepository = scope.get<SettingsRepositories>().generalSettingsRepository
        val carGlassPolicy = CarGlassPolicyImpl(
            scope.get<ProfileConfigManager>(),
            generalSettingsRepository
        )
        // The provider receives the application's baseContext, not the Application object itself.
        return RandomSecurityMessageProvider(
            carGlassPolicy, scope.androidApplication().baseContext)
    }
}
