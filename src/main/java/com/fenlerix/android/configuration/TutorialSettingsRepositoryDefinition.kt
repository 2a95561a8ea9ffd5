/*
 * Koin definition for TutorialSettingsRepository: it resolves SettingsRepositories from the scope
 * and returns its tutorialSettingsRepository property. It constructs nothing itself and ignores
 * the definition parameters.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.settings.repository.TutorialSettingsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object TutorialSettingsRepositoryDefinition : Function2<Scope, DefinitionParameters, TutorialSettingsRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TutorialSettingsRepository {
        return scope.get<SettingsRepositories>().tutorialSettingsRepository
    }
}
