/*
 * Builds the RemoteDbProvider as a ProfileRemoteDbManager. A config factory made from the
 * application's couchbase configuration and a credentials provider over the ServiceProvider are
 * created fresh here. The document provider setup, the resettable and the tracking service come
 * from the Koin scope.
 */
package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.remoteDb.DocumentProviderSetup
import com.fenlerix.android.service.remoteDb.ProfileCredentialsProvider
import com.fenlerix.android.service.remoteDb.ProfileRemoteDbManager
import com.fenlerix.android.service.remoteDb.RemoteDbConfigFactory
import com.fenlerix.android.service.remoteDb.RemoteDbProvider
import com.fenlerix.android.service.remoteDb.RemoteDbResettable
import tracking.TrackingService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.service.ServiceProvider

internal object RemoteDbProviderDefinition : Function2<Scope, DefinitionParameters, RemoteDbProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteDbProvider {
        // The cast throws ClassCastException unless androidApplication() yields a CoyoteApplication.
        val coyoteApp = scope.androidApplication() as CoyoteApplication
        // The factory reads couchbaseConfiguration from the same CoyoteApplication that is passed
        // to the manager below.
        val remoteDbConfigFactory = RemoteDbConfigFactory(coyoteApp.couchbaseConfiguration)
        // Credentials are drawn from the ServiceProvider rather than from a separate credentials
        // binding.
        val credentialsProvider = ProfileCredentialsProvider(scope.get<ServiceProvider>())
        // Callers see the manager only through its RemoteDbProvider type.
        return ProfileRemoteDbManager(coyoteApp,
            credentialsProvider,
            scope.get<DocumentProviderSetup>(),
            remoteDbConfigFactory,
            scope.get<RemoteDbResettable>(),
            scope.get<TrackingService>()
        )
    }
}
