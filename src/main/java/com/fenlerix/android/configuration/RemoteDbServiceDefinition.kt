/*
 * Koin definition that builds the RemoteDbService from a state machine, two profile database
 * providers and the application.
 */
package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.data.remotedb.RemoteDbService
import org.koin.core.scope.Scope
import statemachine2.StateMachine
import org.koin.core.parameter.DefinitionParameters

object RemoteDbServiceDefinition : Function2<Scope, DefinitionParameters, RemoteDbService> {
    /**
     * The state machine is looked up explicitly by the StateMachine class, and the two providers
     * resolve by parameter type. The application must be a CoyoteApplication, or the cast throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteDbService = RemoteDbService(
        coyoteStateMachine = scope.get(StateMachine::class),
        profileDatabaseProvider = scope.get(),
        userProfileDatabaseProvider = scope.get(),
        application = scope.androidApplication() as CoyoteApplication
    )
}
