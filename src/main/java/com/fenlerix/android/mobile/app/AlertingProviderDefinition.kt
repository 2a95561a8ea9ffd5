/*
 * Koin-style definition that builds the AlertingProvider as a DeclarationProvider wrapping the
 * Android application; it reads no definition parameters and resolves nothing else from the scope.
 */
package com.fenlerix.android.mobile.app

import app.util.callbacks.DeclarationProvider
import app.core.AlertingProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AlertingProviderDefinition : Function2<Scope, DefinitionParameters, AlertingProvider> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AlertingProvider {
        return DeclarationProvider(scope.androidApplication())
    }

}
