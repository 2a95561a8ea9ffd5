/*
 * Supplies the RouteController as a SimInfoProvider built from the application, the permission
 * policy and the telephony id configuration of the application's module factory.
 */
package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.settings.PermissionPolicy
import com.fenlerix.android.service.SimInfoProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.route.RouteController

internal object RouteControllerDefinition : Function2<Scope, DefinitionParameters, RouteController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RouteController {
        // androidApplication() is called twice, and only the second use is cast, which throws
        // ClassCastException unless it yields a CoyoteApplication.
        return SimInfoProvider(scope.androidApplication(), scope.get<PermissionPolicy>(),
                (scope.androidApplication() as CoyoteApplication).moduleFactory.telephonyIdConfiguration)
    }
}
