/*
 * Builds ShutdownDialog for Koin from four dependencies, each resolved by its constructor
 * parameter type; all four must be registered.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import app.shutdown.ShutdownDialog
import org.koin.core.scope.Scope

object ShutdownDialogDefinition: Function2<Scope, DefinitionParameters, ShutdownDialog> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ShutdownDialog = ShutdownDialog(scope.get(), scope.get(), scope.get(),
        scope.get()
    )
}
