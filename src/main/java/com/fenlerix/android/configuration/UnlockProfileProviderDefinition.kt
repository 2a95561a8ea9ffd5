/*
 * Koin definition that answers UnlockProfileProvider with a CoyoteUnlockProfileRepository.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.data.CoyoteUnlockProfileRepository
import org.koin.core.scope.Scope
import app.profile.UnlockProfileProvider
import org.koin.core.parameter.DefinitionParameters

object UnlockProfileProviderDefinition : Function2<Scope, DefinitionParameters, UnlockProfileProvider> {
    /**
     * Both constructor arguments come from the scope, each resolved by its parameter type, and the
     * parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnlockProfileProvider = CoyoteUnlockProfileRepository(scope.get(), scope.get())
}
