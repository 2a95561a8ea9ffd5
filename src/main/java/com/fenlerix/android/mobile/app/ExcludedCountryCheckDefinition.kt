/*
 * Koin definition that builds an ExcludedCountryCheck, exposed as a BoolCallback, from one scope
 * dependency resolved by type; its parameters go unused.
 */
package com.fenlerix.android.mobile.app

import app.callbacks2.BoolCallback
import app.callbacks2.ExcludedCountryCheck
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExcludedCountryCheckDefinition: Function2<Scope, DefinitionParameters, BoolCallback> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): BoolCallback {
        return ExcludedCountryCheck(p1.get())
    }
}
