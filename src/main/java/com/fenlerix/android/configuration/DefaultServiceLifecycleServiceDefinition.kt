/*
 * Creates a DefaultServiceLifecycleService that takes no dependencies.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.service.services.DefaultServiceLifecycleService
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Registered under the concrete class, so lookups must request DefaultServiceLifecycleService
 * itself.
 */
val DefaultServiceLifecycleServiceDefinition: Scope.(DefinitionParameters) -> DefaultServiceLifecycleService = {
    DefaultServiceLifecycleService()
}
