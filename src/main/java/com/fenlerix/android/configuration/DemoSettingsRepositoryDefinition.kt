/*
 * Koin definition for DemoSettingsRepository: it resolves SettingsRepositories from the scope and
 * hands back its demoSettingsRepository property. No repository is constructed here, and the
 * definition parameters are ignored.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.DemoSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object DemoSettingsRepositoryDefinition : Function2<Scope, DefinitionParameters, DemoSettingsRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DemoSettingsRepository {
        return scope.get<SettingsRepositories>().demoSettingsRepository
    }
}
