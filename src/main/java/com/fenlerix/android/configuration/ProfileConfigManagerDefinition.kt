/*
 * Creates a ProfileConfigManager that takes no dependencies.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.jump.service.ProfileConfigManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Registered under its concrete class, so consumers request ProfileConfigManager directly.
 */
val ProfileConfigManagerDefinition: Scope.(DefinitionParameters) -> ProfileConfigManager = { ProfileConfigManager() }
