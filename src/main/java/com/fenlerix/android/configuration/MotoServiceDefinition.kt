/*
 * Builds the motorcycle mode service over the general settings repository, so the mode lives with
 * the general settings.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.service.DefaultMotoService
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.coyote.services.moto.MotoService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The motorcycle mode, kept in the general settings.
 */
internal object MotoServiceDefinition : Function2<Scope, DefinitionParameters, MotoService> {
    /**
     * The repository is reached through the SettingsRepositories single rather than looked up by
     * its own type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MotoService =
        DefaultMotoService(scope.get<SettingsRepositories>().generalSettingsRepository)
}
