/*
 * Provides the VigilanceAreaCatalog as a PrioritizedAlertEventTracker reading the alerting API and
 * the alerting data source, together with an AlertPriorityComparator2 built over the alert profile
 * repository.
 */
package com.fenlerix.android.configuration

import alertmodel.VigilanceAreaCatalog
import app.alerts.profile.AlertProfileRepository
import com.fenlerix.android.service.alerting.AlertPriorityComparator2
import com.fenlerix.android.service.alerting.PrioritizedAlertEventTracker
import app.core.AlertingApi
import alerting.AlertingDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VigilanceAreaCatalogDefinition : Function2<Scope, DefinitionParameters, VigilanceAreaCatalog> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VigilanceAreaCatalog {
        // Each invoke makes a new comparator, while the repository it wraps comes from the scope.
        return PrioritizedAlertEventTracker(scope.get<AlertingApi>(), scope.get<AlertingDataSource>(),
                AlertPriorityComparator2(scope.get<AlertProfileRepository>()))
    }
}
