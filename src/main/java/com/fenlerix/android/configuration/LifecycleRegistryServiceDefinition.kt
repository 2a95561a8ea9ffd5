package com.fenlerix.android.configuration

import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService
import com.lordevia.android.lifecycle.DefaultLifecycleRegistryService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The lifecycle registry the map's views attach to.
 */
internal object LifecycleRegistryServiceDefinition : Function2<Scope, DefinitionParameters, LifecycleRegistryService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LifecycleRegistryService =
        DefaultLifecycleRegistryService()
}
