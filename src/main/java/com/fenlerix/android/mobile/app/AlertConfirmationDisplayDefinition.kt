package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.services.confirmation.MobileAlertConfirmationDisplayService
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService
import org.koin.core.scope.Scope

object AlertConfirmationDisplayDefinition: Function2<Scope, zt.a_2, AlertConfirmationDisplayService> {
    /**
     * Three dependencies are resolved by the constructor's parameter types, and Koin throws if any
     * of them has no definition.
     */
    override fun invoke(scope: Scope, it: zt.a_2): AlertConfirmationDisplayService = MobileAlertConfirmationDisplayService(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
