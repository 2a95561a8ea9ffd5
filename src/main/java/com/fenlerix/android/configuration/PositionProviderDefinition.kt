package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.google.firebase.a_2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import app.positioning.listener.PositionProvider

internal object PositionProviderDefinition : (Scope, DefinitionParameters) -> PositionProvider {
    override fun invoke(scope: Scope, it: DefinitionParameters): PositionProvider {
        val app = a_2.g(scope) as CoyoteApplication
        // Creation is delegated to the application component, which also receives the application
        // itself as the second argument.
        return app.appComponent.createPositionProvider(scope.get(), app)
    }
}
