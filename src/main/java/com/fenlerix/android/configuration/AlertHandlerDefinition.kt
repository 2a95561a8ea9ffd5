/*
 * Supplies the AlertHandler as a ServerMessageQueue over a new NotificationGenerator, whose one
 * dependency Koin resolves from the scope by its inferred type.
 */
package com.fenlerix.android.configuration

import app.alerting2.AlertHandler
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import servermessage.ServerMessageQueue

internal object AlertHandlerDefinition : (Scope, DefinitionParameters) -> AlertHandler {
    override fun invoke(scope: Scope, it: DefinitionParameters): AlertHandler {
        return ServerMessageQueue(NotificationGenerator(scope.get()))
    }
}
