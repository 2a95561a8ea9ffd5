package com.fenlerix.android.configuration

import com.fenlerix.android.app.CustomLocalBroadcastManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object LocalBroadcastManagerDefinition : Function2<Scope, DefinitionParameters, CustomLocalBroadcastManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CustomLocalBroadcastManager {
        // Goes through the getInstance factory on the application from androidApplication() and calls no
        // constructor here.
        return CustomLocalBroadcastManager.getInstance(scope.androidApplication())
    }
}
