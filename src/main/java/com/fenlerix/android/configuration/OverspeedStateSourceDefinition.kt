/*
 * Supplies OverspeedStateSource as an OverspeedStateHolder around a new NotificationGenerator,
 * whose dependency comes from the scope. The definition parameters are unused.
 */
package com.fenlerix.android.configuration

import org.koin.core.scope.Scope
import overspeed.OverspeedStateHolder
import app.overspeed.OverspeedStateSource
import org.koin.core.parameter.DefinitionParameters

internal object OverspeedStateSourceDefinition : (Scope, DefinitionParameters) -> OverspeedStateSource {
    override fun invoke(scope: Scope, it: DefinitionParameters): OverspeedStateSource {
        return OverspeedStateHolder(
                NotificationGenerator(scope.get())
        )
    }
}
