/*
 * Provides the VigilanceMonitor as a DefaultAlertSourceService fed by the area catalog, the alert
 * settings repository and one more container dependency.
 */
package com.fenlerix.android.mobile.app

import alertmodel.VigilanceAreaCatalog
import alertmodel.VigilanceMonitor
import com.fenlerix.android.service.alerting.DefaultAlertSourceService
import com.fenlerix.android.settings.repository.SettingsRepositories
import org.koin.core.definition.Definition

val VigilanceMonitorDefinition: Definition<VigilanceMonitor> = {
    DefaultAlertSourceService(
        get<VigilanceAreaCatalog>(),
        get<SettingsRepositories>().getAlertSettingsRepository(),
        get()
    )
}
