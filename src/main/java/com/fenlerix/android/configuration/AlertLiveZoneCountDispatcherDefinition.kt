package com.fenlerix.android.configuration

import com.fenlerix.android.service.CoyoteAlertLiveListener
import com.fenlerix.library.common.listener.alert.AlertLiveZoneCountDispatcher
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object AlertLiveZoneCountDispatcherDefinition : (Scope, DefinitionParameters) -> AlertLiveZoneCountDispatcher {
    override fun invoke(scope: Scope, it: DefinitionParameters): AlertLiveZoneCountDispatcher {
        // CoyoteAlertLiveListener is returned under the dispatcher interface. Its single dependency
        // is resolved from the same scope.
        return CoyoteAlertLiveListener(scope.get())
    }
}
