/*
 * Koin definition that answers RemoteDbErrorNotifier with a RemoteDbStatusBroadcaster built from
 * getValriLin() on the application.
 */
package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.remoteDb.RemoteDbStatusBroadcaster
import org.koin.core.scope.Scope
import app.remotedb.RemoteDbErrorNotifier
import org.koin.core.parameter.DefinitionParameters

object RemoteDbErrorNotifierDefinition : Function2<Scope, DefinitionParameters, RemoteDbErrorNotifier> {
    /**
     * The cast fails with ClassCastException unless the scope's Application is a
     * CoyoteApplication.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteDbErrorNotifier = RemoteDbStatusBroadcaster((scope.androidApplication() as CoyoteApplication).getValriLin())
}
