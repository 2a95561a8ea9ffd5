/*
 * Koin definition returning app.preferences.MobilePreferenceViewFactory as the
 * PreferenceViewFactory, with its single dependency resolved from the scope.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import com.fenlerix.android.preference.PreferenceViewFactory
import org.koin.core.scope.Scope

object PreferenceViewFactoryDefinition: Function2<Scope, DefinitionParameters, PreferenceViewFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PreferenceViewFactory = app.preferences.MobilePreferenceViewFactory(scope.get())
}
