package com.fenlerix.android.configuration

import bridge.BridgeSource
import app.bridge.DataBridge
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * This return requires DataBridge to be a subtype of BridgeSource.
 */
object BridgeSourceDefinition : Function2<Scope, DefinitionParameters, BridgeSource> {
    // The shared data bridge serves as the source
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BridgeSource = scope.get<DataBridge>()
}
