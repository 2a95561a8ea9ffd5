package com.fenlerix.android.mobile.app

import com.fenlerix.android.data.repository.AppConfigurationRepository
import com.fenlerix.android.service.remoteDb.RemoteDbProvider
import configuration.ConfigurationProvider
import soltetia.RemoteDatabaseAccess
import org.koin.core.scope.Scope

object AppConfigurationProviderFactory : Function2<Scope, zt.a_2, ConfigurationProvider> {
    /**
     * Same two dependencies as AppProfileProviderFactory, passed by name, so their order here does
     * not matter.
     */
    override fun invoke(scope: Scope, parameters: zt.a_2): ConfigurationProvider = AppConfigurationRepository(
        remoteDatabaseOnlineApi = scope.get<RemoteDatabaseAccess>(),
        remoteDbProvider = scope.get<RemoteDbProvider>()
    )
}
