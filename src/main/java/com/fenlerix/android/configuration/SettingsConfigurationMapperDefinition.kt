/*
 * Supplies the SettingsConfigurationMapper by handing it the SettingsRepositories bundle from the
 * container; resolution throws if SettingsRepositories has no definition in reach of this scope.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.SettingsConfigurationMapper
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsConfigurationMapperDefinition : Function2<Scope, DefinitionParameters, SettingsConfigurationMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsConfigurationMapper {
        val settingsRepositories = scope.get<SettingsRepositories>()
        return SettingsConfigurationMapper(settingsRepositories)
    }
}
