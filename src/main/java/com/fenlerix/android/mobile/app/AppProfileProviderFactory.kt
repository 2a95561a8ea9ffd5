package com.fenlerix.android.mobile.app

import app.profile.AppProfileProvider
import com.fenlerix.android.data.repository.AppProfileRepository
import com.fenlerix.android.service.remoteDb.RemoteDbProvider
import soltetia.RemoteDatabaseAccess
import org.koin.core.scope.Scope

object AppProfileProviderFactory : Function2<Scope, zt.a_2, AppProfileProvider> {
    /**
     * Takes the same RemoteDatabaseAccess and RemoteDbProvider as the configuration factory;
     * scope.get throws if either is missing.
     */
    override fun invoke(scope: Scope, parameters: zt.a_2): AppProfileProvider = AppProfileRepository(
        remoteDatabaseOnlineApi = scope.get<RemoteDatabaseAccess>(),
        remoteDbProvider = scope.get<RemoteDbProvider>()
    )
}
