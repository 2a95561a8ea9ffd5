/*
 * Builds the Android Auto startup check state machine from permission, login, profile and tracking
 * services resolved from the Koin scope.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import com.fenlerix.android.automotive.androidauto.data.block.AndroidAutoStartupCheckStateMachine
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StartupCheckStateMachineDefinition : (Scope, ParametersHolder) -> AndroidAutoStartupCheckStateMachine {
    /**
     * Named arguments tie each resolved value to its parameter, so reordering the constructor's
     * parameters does not change this call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AndroidAutoStartupCheckStateMachine = AndroidAutoStartupCheckStateMachine(
            permissionService = scope.get(),
            loginService = scope.get(),
            unlockProfileRepository = scope.get(),
            appProfileRepository = scope.get(),
            trackingService = scope.get())
}
