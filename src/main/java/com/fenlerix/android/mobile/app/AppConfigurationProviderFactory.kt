/*
 * Supplies the ConfigurationProvider as an AppConfigurationRepository that reads through the
 * scope's RemoteDatabaseAccess and RemoteDbProvider.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import com.fenlerix.android.data.repository.AppConfigurationRepository
import com.fenlerix.android.service.remoteDb.RemoteDbProvider
import configuration.ConfigurationProvider
import soltetia.RemoteDatabaseAccess
import org.koin.core.scope.Scope

object AppConfigurationProviderFactory : Function2<Scope, DefinitionParameters, ConfigurationProvider> {
    /**
     * The parameters are unused, so every invocation builds the repository the same way from
     * whatever the scope resolves.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConfigurationProvider = AppConfigurationRepository(
        accessor = scope.get<RemoteDatabaseAccess>(),
        profileDatabaseProvider = scope.get<RemoteDbProvider>()
    )
}
