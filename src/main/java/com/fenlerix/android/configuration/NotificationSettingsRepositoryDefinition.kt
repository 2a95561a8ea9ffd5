/*
 * Koin definition for NotificationSettingsRepository: it resolves SettingsRepositories from the
 * scope and returns its notificationSettingsRepository property. Resolution fails if
 * SettingsRepositories has no definition, and the definition parameters are ignored.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.settings.repository.NotificationSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object NotificationSettingsRepositoryDefinition : Function2<Scope, DefinitionParameters, NotificationSettingsRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): NotificationSettingsRepository {
        return scope.get<SettingsRepositories>().notificationSettingsRepository
    }
}
