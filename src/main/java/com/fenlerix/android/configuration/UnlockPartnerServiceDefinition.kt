/*
 * Koin definition that answers UnlockPartnerService with a DefaultUnlockPartnerService.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.service.unlock.DefaultUnlockPartnerService
import com.fenlerix.android.service.unlock.UnlockPartnerService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object UnlockPartnerServiceDefinition : Function2<Scope, DefinitionParameters, UnlockPartnerService> {
    /**
     * Its single dependency is resolved from the scope by constructor parameter type when the
     * definition runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnlockPartnerService = DefaultUnlockPartnerService(scope.get())
}
