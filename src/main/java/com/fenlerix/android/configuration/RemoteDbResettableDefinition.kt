/*
 * Supplies RemoteDbResettable as a DatabaseResetService built around the application object
 * itself.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.remoteDb.DatabaseResetService
import com.fenlerix.android.service.remoteDb.RemoteDbResettable
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The whole CoyoteApplication is passed rather than just a context. The cast throws if the
 * application is of another type.
 */
val RemoteDbResettableDefinition: Scope.(DefinitionParameters) -> RemoteDbResettable = {
    val application = androidApplication() as CoyoteApplication
    DatabaseResetService(application)
}
