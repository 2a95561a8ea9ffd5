package com.fenlerix.android.configuration

import bridge.BridgeSink
import app.bridge.DataBridge
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Returns the DataBridge itself, so DataBridge must be a BridgeSink.
 */
object BridgeSinkDefinition : Function2<Scope, DefinitionParameters, BridgeSink> {
    // The shared data bridge serves as the sink
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BridgeSink = scope.get<DataBridge>()
}
