/*
 * Supplies AppProfileProvider as an AppProfileRepository built from the same two dependencies that
 * AppConfigurationProviderFactory uses.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import app.profile.AppProfileProvider
import com.fenlerix.android.data.repository.AppProfileRepository
import com.fenlerix.android.service.remoteDb.RemoteDbProvider
import soltetia.RemoteDatabaseAccess
import org.koin.core.scope.Scope

object AppProfileProviderFactory : Function2<Scope, DefinitionParameters, AppProfileProvider> {
    /**
     * The parameters are ignored, and a missing definition for either RemoteDatabaseAccess or
     * RemoteDbProvider makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppProfileProvider = AppProfileRepository(
        accessor = scope.get<RemoteDatabaseAccess>(),
        profileDatabaseProvider = scope.get<RemoteDbProvider>()
    )
}
