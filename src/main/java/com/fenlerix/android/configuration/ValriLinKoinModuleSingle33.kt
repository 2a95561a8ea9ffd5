/*
 * Supplies the CellContentSource binding as a DefaultGeoContentService built from three
 * dependencies that Koin resolves by the types of its constructor parameters.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.geocontent.services.CellContentSource
import com.fenlerix.android.geocontent.services.DefaultGeoContentService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ValriLinKoinModuleSingle33 :
    Function2<Scope, DefinitionParameters, CellContentSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CellContentSource {
        return DefaultGeoContentService(scope.get(), scope.get(), scope.get())
    }
}
