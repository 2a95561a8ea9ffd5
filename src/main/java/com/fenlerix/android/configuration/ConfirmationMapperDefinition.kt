/*
 * Binds ConfirmationMapper to a CompatibleConfirmationMapper for Koin lookups.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.app.confirmation.CompatibleConfirmationMapper
import com.fenlerix.android.app.confirmation.ConfirmationMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Both constructor arguments are resolved from the scope by their parameter types.
 */
val ConfirmationMapperDefinition: Scope.(DefinitionParameters) -> ConfirmationMapper = { CompatibleConfirmationMapper(get(), get()) }
