/*
 * Koin definition that builds a BelgiumCountryCheck, exposed as a BoolAction, from one dependency
 * the scope resolves by type.
 */
package com.fenlerix.android.mobile.app

import app.callbacks2.BelgiumCountryCheck
import app.callbacks2.BoolAction
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BelgiumCountryCheckDefinition: Function2<Scope, DefinitionParameters, BoolAction> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): BoolAction {
        return BelgiumCountryCheck(p1.get())
    }
}
