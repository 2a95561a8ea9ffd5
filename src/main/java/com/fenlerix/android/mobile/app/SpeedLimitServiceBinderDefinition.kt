/*
 * Koin definition that exposes SpeedLimitServiceBinder through the Translator interface,
 * constructed around the running CoyoteApplication.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.speedlimit.SpeedLimitServiceBinder
import callbacks.Translator
import org.koin.core.scope.Scope

/**
 * Resolution throws ClassCastException when the Android Application is some other class than
 * CoyoteApplication.
 */
object SpeedLimitServiceBinderDefinition: Function2<Scope, DefinitionParameters, Translator> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: DefinitionParameters): Translator = SpeedLimitServiceBinder(
        scope.androidApplication() as CoyoteApplication
    )
}
