/*
 * Supplies the SpeedLimitServiceInitializer binding as a DefaultSpeedLimitServiceInitializer
 * wrapping one dependency that Koin resolves by its constructor parameter type.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.speedlimit.services.DefaultSpeedLimitServiceInitializer
import org.koin.core.scope.Scope
import app.route.state.SpeedLimitServiceInitializer
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle35 :
    Function2<Scope, DefinitionParameters, SpeedLimitServiceInitializer> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SpeedLimitServiceInitializer {
        // If that dependency is not registered, scope.get() throws and this binding cannot be
        // created.
        return DefaultSpeedLimitServiceInitializer(
            scope.get()
        )
    }
}
