package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.icoyote.services.message.DefaultServerMessageService
import com.fenlerix.coyote.services.message.ServerMessageService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The server messages the main container shows: the service follows the engine once it is bound
 * (the application tells it through addServiceBindingListener).
 */
internal object ServerMessageServiceDefinition : Function2<Scope, DefinitionParameters, ServerMessageService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ServerMessageService {
        val service = DefaultServerMessageService()
        (scope.androidApplication() as CoyoteApplication).addServiceBindingListener(service)
        return service
    }
}
