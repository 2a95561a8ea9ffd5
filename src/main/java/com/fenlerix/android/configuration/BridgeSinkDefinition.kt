package com.fenlerix.android.configuration

import bridge.BridgeSink
import app.bridge.DataBridge
import org.koin.core.scope.Scope
import zt.a_2

/**
 * Returns the DataBridge itself, so DataBridge must be a BridgeSink.
 */
object BridgeSinkDefinition : Function2<Scope, a_2, BridgeSink> {
    // The shared data bridge serves as the sink
    override fun invoke(scope: Scope, parameters: a_2): BridgeSink = scope.get<DataBridge>()
}
