package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.data.remotedb.RemoteDbService
import org.koin.core.scope.Scope
import statemachine2.StateMachine
import zt.a_2

object RemoteDbServiceDefinition : Function2<Scope, a_2, RemoteDbService> {
    /**
     * StateMachine is requested by explicit class, while the other two dependencies are inferred
     * from the parameter types.
     */
    override fun invoke(scope: Scope, parameters: a_2): RemoteDbService = RemoteDbService(
        stateMachine = scope.get(StateMachine::class),
        remoteDbProvider = scope.get(),
        remoteDbSyncSource = scope.get(),
        application = com.google.firebase.a_2.g(scope) as CoyoteApplication
    )
}
