/*
 * Builds an AlertingService by wrapping a new ApiAlerting in AlertingApiAdapter. Callers see only
 * the interface, and nothing is read from the scope or the definition parameters.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.service.alerting.AlertingApiAdapter
import com.fenlerix.android.service.alerting.AlertingService
import com.fenlerix.libraries.alerting.impl.ApiAlerting
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object AlertingServiceDefinition : Function2<Scope, DefinitionParameters, AlertingService> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AlertingService {
        return AlertingApiAdapter(ApiAlerting())
    }
}
