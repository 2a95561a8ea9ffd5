/*
 * Builds the PositionSourceFactory as a PositionListenerFactory from a binding resolved from the
 * scope and the appProfile of ProfileConfigManager.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.jump.service.ProfileConfigManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import app.positioning.source.PositionSourceFactory
import app.position.tracking.PositionListenerFactory

internal object PositionSourceFactoryDefinition : (Scope, DefinitionParameters) -> PositionSourceFactory {
        override fun invoke(scope: Scope, it: DefinitionParameters): PositionSourceFactory {
        // The profile is read when this definition runs and is passed instead of the manager
        // itself.
        return PositionListenerFactory(scope.get(), scope.get<ProfileConfigManager>().appProfile)
    }
}
