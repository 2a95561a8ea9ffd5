/*
 * Supplies the BlockingSource binding as a SessionLostCompletable built around a single dependency
 * resolved from the Koin scope.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import com.fenlerix.android.automotive.androidauto.data.block.BlockingSource
import com.fenlerix.android.automotive.androidauto.data.block.SessionLostCompletable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionLostCompletableDefinition : (Scope, ParametersHolder) -> BlockingSource {
    override fun invoke(scope: Scope, params: ParametersHolder): BlockingSource = SessionLostCompletable(scope.get())
}
