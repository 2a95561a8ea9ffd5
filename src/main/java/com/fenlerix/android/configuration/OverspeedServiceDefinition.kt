package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.icoyote.services.overspeed.DefaultOverspeedService
import com.fenlerix.coyote.services.overspeed.OverspeedService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The overspeed state the speed panel shows: the service follows the engine's overspeed display
 * once the engine is bound (the application tells it through addServiceBindingListener).
 */
internal object OverspeedServiceDefinition : Function2<Scope, DefinitionParameters, OverspeedService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OverspeedService {
        val service = DefaultOverspeedService()
        (scope.androidApplication() as CoyoteApplication).addServiceBindingListener(service)
        return service
    }
}
