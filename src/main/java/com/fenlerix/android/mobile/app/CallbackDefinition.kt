/*
 * Registers AlertMapDisplayNotifier as a star-projected Callback, so consumers see only the
 * Callback<*> type and not its type argument.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.service.AlertMapDisplayNotifier
import callbacks.Callback
import org.koin.core.scope.Scope

/**
 * Throws ClassCastException if the Android Application is not a CoyoteApplication.
 */
object CallbackDefinition: Function2<Scope, DefinitionParameters, Callback<*>> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: DefinitionParameters): Callback<*> = AlertMapDisplayNotifier(
        scope.androidApplication() as CoyoteApplication
    )
}
