/*
 * Supplies Enableable as a new EnableFlag, with no dependency taken from the scope or the
 * definition parameters.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import org.koin.core.scope.Scope
import app.state2.Enableable
import app.state2.EnableFlag
import org.koin.core.parameter.DefinitionParameters

object EnableableFactory : Function2<Scope, DefinitionParameters, Enableable> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): Enableable {
        return EnableFlag()
    }
}
