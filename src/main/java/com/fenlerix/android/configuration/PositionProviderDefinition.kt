/*
 * Obtains the PositionProvider from the application's module factory instead of constructing it
 * here.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import app.positioning.listener.PositionProvider

internal object PositionProviderDefinition : (Scope, DefinitionParameters) -> PositionProvider {
    override fun invoke(scope: Scope, it: DefinitionParameters): PositionProvider {
        // The cast throws ClassCastException unless the Android application is a
        // CoyoteApplication.
        val app = scope.androidApplication() as CoyoteApplication
        // The application is passed to its own factory, along with one binding resolved from the
        // scope.
        return app.moduleFactory.createLocationSource(scope.get(), app)
    }
}
