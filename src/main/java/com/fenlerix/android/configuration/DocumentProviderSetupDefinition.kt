/*
 * Supplies DocumentProviderSetup as a CouchbaseProfileConfiguration built from the application's
 * Couchbase configuration.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.remoteDb.CouchbaseProfileConfiguration
import com.fenlerix.android.service.remoteDb.DocumentProviderSetup
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The cast throws if the application is not a CoyoteApplication. The second constructor argument
 * comes from the scope.
 */
val DocumentProviderSetupDefinition: Scope.(DefinitionParameters) -> DocumentProviderSetup = {
    val application = androidApplication() as CoyoteApplication
    CouchbaseProfileConfiguration(application.couchbaseConfiguration, get())
}
