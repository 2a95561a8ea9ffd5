package com.fenlerix.android.configuration

import com.fenlerix.android.service.unlock.DefaultUnlockPartnerService
import com.fenlerix.android.service.unlock.UnlockPartnerService
import org.koin.core.scope.Scope
import zt.a_2

object UnlockPartnerServiceDefinition : Function2<Scope, a_2, UnlockPartnerService> {
    /**
     * Each call to invoke builds a new DefaultUnlockPartnerService from one scope dependency.
     */
    override fun invoke(scope: Scope, parameters: a_2): UnlockPartnerService = DefaultUnlockPartnerService(scope.get())
}
