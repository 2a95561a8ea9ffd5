/*
 * Supplies the ViewAttacher binding as a Koin definition function that returns a new
 * DefaultViewAttacher without touching the scope or parameters.
 */
package com.fenlerix.android.configuration

import activity.DefaultViewAttacher
import app.activity.ViewAttacher
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle3 : Function2<Scope, DefinitionParameters, ViewAttacher> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ViewAttacher {
        return DefaultViewAttacher()
    }
}
