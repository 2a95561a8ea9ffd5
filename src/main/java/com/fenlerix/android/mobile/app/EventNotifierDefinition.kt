/*
 * Koin definition that creates an EventNotifier, typed as EventSubjectProvider, reading nothing
 * from the scope; MainMobileModule registers it as a single.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.signals.EventNotifier
import app.signals.EventSubjectProvider

internal object EventNotifierDefinition: Function2<Scope, DefinitionParameters, EventSubjectProvider> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): EventSubjectProvider {
        return EventNotifier()
    }
}
