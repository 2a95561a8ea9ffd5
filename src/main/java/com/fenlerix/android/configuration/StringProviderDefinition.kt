/*
 * Supplies StringProvider as a ContextStringProvider.
 */
package com.fenlerix.android.configuration

import app.util2.ContextStringProvider
import app.util2.StringProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Receives the Application, whose lifetime spans the process, rather than an activity context.
 */
val StringProviderDefinition: Scope.(DefinitionParameters) -> StringProvider = {
    ContextStringProvider(androidApplication())
}
