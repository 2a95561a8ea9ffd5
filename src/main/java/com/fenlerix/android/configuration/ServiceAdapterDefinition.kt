/*
 * Supplies the ServiceAdapter, which is constructed from the scope's LocaleProvider alone.
 */
package com.fenlerix.android.configuration

import app.adapter.ServiceAdapter
import app.locale.LocaleProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import telemetry.MonitoringHub

internal object ServiceAdapterDefinition : (Scope, DefinitionParameters) -> ServiceAdapter {
    override fun invoke(scope: Scope, it: DefinitionParameters): ServiceAdapter {
        // Both lookups run before construction, and the MonitoringHub lookup still runs that hub's
        // definition, so a failure there stops the adapter from being built.
        val localeProvider: LocaleProvider = scope.get()
        // Resolved but not handed to the adapter
        val telemetryService: MonitoringHub = scope.get()

        return ServiceAdapter(localeProvider)
    }
}
