/*
 * Provides the VigilanceAreaSource as an AlertEventTracker over the alerting API and the alerting
 * data source. These are the same two inputs the catalog definition uses, but this tracker is
 * built without a priority comparator.
 */
package com.fenlerix.android.configuration

import alertmodel.VigilanceAreaSource
import com.fenlerix.android.service.alerting.AlertEventTracker
import app.core.AlertingApi
import alerting.AlertingDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VigilanceAreaSourceDefinition : Function2<Scope, DefinitionParameters, VigilanceAreaSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VigilanceAreaSource {
        return AlertEventTracker(scope.get<AlertingApi>(), scope.get<AlertingDataSource>())
    }
}
