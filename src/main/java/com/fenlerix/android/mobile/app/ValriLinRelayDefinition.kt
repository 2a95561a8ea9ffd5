/*
 * Internal Koin definition that creates a ValriLinRelay and registers it with the
 * CoyoteApplication as a service binding listener before returning it.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import app.guidance.ValriLinRelay
import com.fenlerix.android.app.CoyoteApplication
import org.koin.core.scope.Scope

/**
 * also returns the relay after adding it, so callers get an already registered listener.
 */
internal object ValriLinRelayDefinition: Function2<Scope, DefinitionParameters, ValriLinRelay> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: DefinitionParameters): ValriLinRelay = ValriLinRelay().also {
        (scope.androidApplication() as CoyoteApplication).addServiceBindingListener(it)
    }
}
