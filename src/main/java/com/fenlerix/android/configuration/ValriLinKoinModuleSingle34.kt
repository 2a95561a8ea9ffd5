/*
 * Builds the SpeedLimitProvider binding as a DefaultSpeedLimitApiInitializerService around a new
 * ApiSpeedLimit, three scope-resolved dependencies and the application's appScope.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.speedlimit.services.DefaultSpeedLimitApiInitializerService
import com.fenlerix.android.speedlimit.services.SpeedLimitProvider
import com.fenlerix.libraries.speedlimit.impl.ApiSpeedLimit
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle34 :
    Function2<Scope, DefinitionParameters, SpeedLimitProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SpeedLimitProvider {
        // appScope is read by casting the Application to CoyoteApplication, so creating this
        // binding throws ClassCastException under any other Application class.
        return DefaultSpeedLimitApiInitializerService(
            ApiSpeedLimit(),
            scope.get(),
            scope.get(),
            (scope.androidApplication() as CoyoteApplication).appScope,
            scope.get(),
        )
    }
}
