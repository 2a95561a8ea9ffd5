/*
 * Supplies the IdListSource as a DefaultMapAllowedAlertsProvider layered over whatever
 * ProfileListSource the container resolves, such as the one ProfileListSourceDefinition builds.
 */
package com.fenlerix.android.configuration

import app.profiles.IdListSource
import app.profiles.ProfileListSource
import com.fenlerix.android.service.alertingprofile.map.DefaultMapAllowedAlertsProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IdListSourceDefinition : Function2<Scope, DefinitionParameters, IdListSource>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IdListSource {
        return DefaultMapAllowedAlertsProvider(scope.get<ProfileListSource>())
    }
}
