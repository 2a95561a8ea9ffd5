package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldProductPurchaser
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioPurchaseService
import com.fenlerix.android.mobile.viewmodels.myaccount.PurchaseResultHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OldGalreRioPurchaseServiceDefinition: Function2<Scope, DefinitionParameters, OldProductPurchaser> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): OldProductPurchaser {
        // Built for this purchaser only and never registered, so nothing else shares it.
        // ValriLin is named explicitly; the other three resolve by parameter type.
        val purchaseResultHandler = PurchaseResultHandler(
            p1.get<ValriLin>(),
            p1.get(),
            p1.get(),
            p1.get()
        )
        // Built once, because this definition is registered as a single.
        return OldGalreRioPurchaseService(
            p1.get(),
            purchaseResultHandler,
            p1.get()
        )
    }
}
