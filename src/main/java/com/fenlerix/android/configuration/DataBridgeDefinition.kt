package com.fenlerix.android.configuration

import app.bridge.DataBridge
import org.koin.core.scope.Scope
import zt.a_2

object DataBridgeDefinition : Function2<Scope, a_2, DataBridge> {
    /**
     * The sink and source definitions both resolve this DataBridge type.
     */
    override fun invoke(scope: Scope, parameters: a_2): DataBridge = DataBridge()
}
