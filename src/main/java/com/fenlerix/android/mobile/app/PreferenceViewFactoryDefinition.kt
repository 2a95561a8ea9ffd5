package com.fenlerix.android.mobile.app

import com.fenlerix.android.preference.PreferenceViewFactory
import org.koin.core.scope.Scope

object PreferenceViewFactoryDefinition: Function2<Scope, zt.a_2, PreferenceViewFactory> {
    /**
     * Builds the app.preferences implementation, whose single dependency is resolved from the
     * scope.
     */
    override fun invoke(scope: Scope, it: zt.a_2): PreferenceViewFactory = app.preferences.PreferenceViewFactory(scope.get())
}
