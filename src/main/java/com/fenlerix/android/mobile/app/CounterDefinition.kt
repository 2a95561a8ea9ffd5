/*
 * Koin definition that answers requests for Counter with a DeferredServiceCall built on the
 * running CoyoteApplication.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import com.fenlerix.android.app.CoyoteApplication
import app.guidance.DeferredServiceCall
import callbacks.Counter
import org.koin.core.scope.Scope

/**
 * Parameters passed at resolution are ignored; a non-Coyote Application makes the cast throw.
 */
object CounterDefinition: Function2<Scope, DefinitionParameters, Counter> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: DefinitionParameters): Counter = DeferredServiceCall(
        scope.androidApplication() as CoyoteApplication
    )
}
