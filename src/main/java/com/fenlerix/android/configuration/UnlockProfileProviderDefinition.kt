package com.fenlerix.android.configuration

import com.fenlerix.android.data.CoyoteUnlockProfileRepository
import org.koin.core.scope.Scope
import app.profile.UnlockProfileProvider
import zt.a_2

object UnlockProfileProviderDefinition : Function2<Scope, a_2, UnlockProfileProvider> {
    /**
     * Both constructor arguments are resolved from the scope by type inference.
     */
    override fun invoke(scope: Scope, parameters: a_2): UnlockProfileProvider = CoyoteUnlockProfileRepository(scope.get(), scope.get())
}
