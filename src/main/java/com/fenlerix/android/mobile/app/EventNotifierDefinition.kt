package com.fenlerix.android.mobile.app

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.signals.EventNotifier
import app.signals.EventSubjectProvider

/**
 * Registered as a single EventSubjectProvider, so every consumer shares one EventNotifier.
 */
internal object EventNotifierDefinition: Function2<Scope, ParametersHolder, EventSubjectProvider> {

    override fun invoke(p1: Scope, p2: ParametersHolder): EventSubjectProvider {
        return EventNotifier()
    }
}
