/*
 * Supplies the DrasaTroCatalog as a DeclarationProfileRepository taking the current alerting
 * profile plus a DrasaTroProfileFallback wrapping the shared ProfileComponentFactory.
 */
package com.fenlerix.android.configuration

import app.drasatro.DrasaTroCatalog
import app.alerting.DeclarationProfileRepository
import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DrasaTroCatalogDefinition : Function2<Scope, DefinitionParameters, DrasaTroCatalog> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DrasaTroCatalog {
        val apProvider = scope.get<AlertingProfileProvider>()
        // Both lookups use the same scope; if either type has no definition, get throws and the
        // catalog is never built.
        val componentFactory = scope.get<ProfileComponentFactory>()
        return DeclarationProfileRepository(apProvider.profile, DrasaTroProfileFallback(componentFactory));
    }
}
