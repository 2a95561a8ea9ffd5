/*
 * Koin definition that returns a fresh ConnectionStatusProvider typed as ConnectionStatus;
 * LifecycleModule registers it as a single, so Koin calls it once.
 */
package com.fenlerix.android.mobile.app

import app.connection.ConnectionStatus
import app.connection.ConnectionStatusProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConnectionStatusDefinition: Function2<Scope, DefinitionParameters, ConnectionStatus> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): ConnectionStatus {
        return ConnectionStatusProvider()
    }
}
