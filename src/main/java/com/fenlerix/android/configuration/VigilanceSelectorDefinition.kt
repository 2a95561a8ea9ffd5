/*
 * Supplies VigilanceSelector as a DefaultAlertPanelService that combines five dependencies
 * resolved from the scope with an alert closing strategy from the application's module factory.
 */
package com.fenlerix.android.configuration

import alertmodel.VigilanceSelector
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.alerting.DefaultAlertPanelService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object VigilanceSelectorDefinition : (Scope, DefinitionParameters) -> VigilanceSelector {

    override fun invoke(scope: Scope, it: DefinitionParameters): VigilanceSelector {
        val app = scope.androidApplication() as CoyoteApplication
        // The strategy comes from the module factory, not the scope, and it is requested on every
        // invocation.
        val alertClosingStrategy = app.moduleFactory.createAlertClosingStrategy()
        // The strategy goes in the fifth position. Each bare scope.get() is typed by the matching
        // constructor parameter, so argument order matters.
        return DefaultAlertPanelService(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            alertClosingStrategy,
            scope.get()
        )
    }
}
