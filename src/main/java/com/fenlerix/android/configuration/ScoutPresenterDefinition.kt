/*
 * Koin definition that builds a ScoutPresenter from the advanced settings and hands it out as the
 * NavigationListenerRegistry.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.settings.repository.SettingsRepositories
import navigation2.NavigationListenerRegistry
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import scouts.ScoutPresenter

internal object ScoutPresenterDefinition : Function2<Scope, DefinitionParameters, NavigationListenerRegistry> {

    override fun invoke(scope: Scope, params: DefinitionParameters): NavigationListenerRegistry {
        // The cast requires the scope's Android application to be a CoyoteApplication, otherwise
        // it throws ClassCastException.
        val app = scope.androidApplication() as CoyoteApplication
        val settings = scope.get<SettingsRepositories>()

        // The presenter is added as a service binding listener on the application before it is
        // returned.
        return ScoutPresenter(settings.advancedSettingsRepository.advancedSettings)
            .also { app.addServiceBindingListener(it) }
    }

}
