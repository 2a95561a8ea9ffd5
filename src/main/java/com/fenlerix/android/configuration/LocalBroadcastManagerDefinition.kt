package com.fenlerix.android.configuration

import com.fenlerix.android.app.CustomLocalBroadcastManager
import com.google.firebase.a_2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object LocalBroadcastManagerDefinition : Function2<Scope, DefinitionParameters, CustomLocalBroadcastManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CustomLocalBroadcastManager {
        // Goes through the getInstance factory on the application from a_2.g and calls no
        // constructor here.
        return CustomLocalBroadcastManager.getInstance(a_2.g(scope))
    }
}
