package com.fenlerix.android.configuration

import bridge.BridgeSource
import app.bridge.DataBridge
import org.koin.core.scope.Scope
import zt.a_2

/**
 * This return requires DataBridge to be a subtype of BridgeSource.
 */
object BridgeSourceDefinition : Function2<Scope, a_2, BridgeSource> {
    // The shared data bridge serves as the source
    override fun invoke(scope: Scope, parameters: a_2): BridgeSource = scope.get<DataBridge>()
}
