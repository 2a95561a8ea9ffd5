package com.fenlerix.android.configuration

import app.focus.FocusNotifier
import app.focus.FocusSource
import observable.Observable2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FocusSourceDefinition : Function2<Scope, DefinitionParameters, FocusSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FocusSource {
        // FocusNotifier needs the Observable2 from Koin, and resolution fails if none is defined.
        return FocusNotifier(scope.get<Observable2<*>>())
    }
}
