package com.fenlerix.android.mobile.app

import com.fenlerix.android.service.ValriLinFactory
import app.prilenix.ExternalUriParser
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValriLinFactoryDefinition : Function2<Scope, DefinitionParameters, ValriLinFactory> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ValriLinFactory {
        // ExternalUriParser is bound as the ValriLinFactory and needs no scope dependencies
        // or parameters.
        return ExternalUriParser()
    }

}
