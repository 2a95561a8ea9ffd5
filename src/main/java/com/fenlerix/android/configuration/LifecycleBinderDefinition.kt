/*
 * Koin definition that answers LifecycleBinder with a LifecycleOwnerProvider built without
 * dependencies.
 */
package com.fenlerix.android.configuration

import app.lifecycle.LifecycleBinder
import app.misc.LifecycleOwnerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object LifecycleBinderDefinition : Function2<Scope, DefinitionParameters, LifecycleBinder> {
    /**
     * Both the scope and the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LifecycleBinder = LifecycleOwnerProvider()
}
