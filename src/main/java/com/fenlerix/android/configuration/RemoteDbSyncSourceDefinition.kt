/*
 * Supplies RemoteDbSyncSource as a UserRemoteDbManager, building its RemoteDbConfigFactory from
 * the application's Couchbase configuration.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.remoteDb.RemoteDbConfigFactory
import com.fenlerix.android.service.remoteDb.RemoteDbSyncSource
import com.fenlerix.android.service.remoteDb.UserRemoteDbManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The config factory is created on each run of this definition and is not taken from the
 * container. The manager's remaining three dependencies are resolved from the scope.
 */
val RemoteDbSyncSourceDefinition: Scope.(DefinitionParameters) -> RemoteDbSyncSource = {
    val application = androidApplication() as CoyoteApplication
    val configFactory =
        RemoteDbConfigFactory(application.couchbaseConfiguration)

    UserRemoteDbManager(
        application,
        configFactory,
        get(),
        get(),
        get()
    )
}
