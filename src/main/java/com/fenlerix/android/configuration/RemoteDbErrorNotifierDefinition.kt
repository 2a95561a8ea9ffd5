package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.remoteDb.RemoteDbStatusBroadcaster
import org.koin.core.scope.Scope
import app.remotedb.RemoteDbErrorNotifier
import zt.a_2

object RemoteDbErrorNotifierDefinition : Function2<Scope, a_2, RemoteDbErrorNotifier> {
    /**
     * The notifier wraps the CoyoteApplication service; if the cast fails, this throws
     * ClassCastException.
     */
    override fun invoke(scope: Scope, parameters: a_2): RemoteDbErrorNotifier = RemoteDbStatusBroadcaster((com.google.firebase.a_2.g(scope) as CoyoteApplication).getValriLin())
}
