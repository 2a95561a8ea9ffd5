/*
 * Koin definition returning a new ProductHolderImpl as ProductHolder; MainMobileModule registers
 * it as a single, so every lookup gets the same instance.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.onboarding.product.ProductHolder
import app.onboarding.product.ProductHolderImpl

internal object ProductHolderDefinition: Function2<Scope, DefinitionParameters, ProductHolder> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): ProductHolder {
        return ProductHolderImpl()
    }
}
