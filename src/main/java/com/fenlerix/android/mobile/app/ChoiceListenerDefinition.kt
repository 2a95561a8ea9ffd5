/*
 * Supplies the ChoiceListener as a new ExternalNavigationDispatcher; the dispatcher takes no
 * constructor arguments, so the scope and parameters are ignored.
 */
package com.fenlerix.android.mobile.app

import app.prilenix.ExternalNavigationDispatcher
import app.listener.ChoiceListener
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChoiceListenerDefinition : Function2<Scope, DefinitionParameters, ChoiceListener> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ChoiceListener {
        return ExternalNavigationDispatcher()
    }
}
