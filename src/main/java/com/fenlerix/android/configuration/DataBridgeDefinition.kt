/*
 * Creates a DataBridge with no dependencies, and the bridge sink and source definitions both
 * resolve this type.
 */
package com.fenlerix.android.configuration

import app.bridge.DataBridge
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object DataBridgeDefinition : Function2<Scope, DefinitionParameters, DataBridge> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DataBridge = DataBridge()
}
