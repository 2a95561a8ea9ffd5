/*
 * Binds ThreadDispatcherService to a ThreadDispatcherImpl constructed with no arguments, so
 * neither the Koin scope nor the definition parameters affect the dispatcher returned.
 */
package com.fenlerix.android.configuration

import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.thread.ThreadDispatcherImpl

internal object ThreadDispatcherDefinition : Function2<Scope, DefinitionParameters, ThreadDispatcherService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ThreadDispatcherService {
        return ThreadDispatcherImpl()
    }
}
