package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.mobile.services.onboarding.galrerio.ProductPurchaser
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioPurchaseService
import com.fenlerix.android.mobile.viewmodels.myaccount.PurchaseResultHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GalreRioPurchaseServiceDefinition: Function2<Scope, DefinitionParameters, ProductPurchaser> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): ProductPurchaser {
        // A separate handler from the old purchaser's, never registered in Koin. The first lookup
        // is pinned to ValriLin; the rest are inferred.
        val purchaseResultHandler = PurchaseResultHandler(
            p1.get<ValriLin>(),
            p1.get(),
            p1.get(),
            p1.get()
        )
        // The purchaser receives the handler built just above, not one from the container.
        return GalreRioPurchaseService(
            p1.get(),
            purchaseResultHandler,
            p1.get()
        )
    }
}
