/*
 * Supplies LocaleProvider as an AndroidLanguageNotifierService.
 */
package com.fenlerix.android.configuration

import app.locale.LocaleProvider
import com.fenlerix.android.service.language.AndroidLanguageNotifierService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Passes the application context rather than a shorter-lived one, alongside two dependencies
 * resolved from the scope.
 */
val LocaleProviderDefinition: Scope.(DefinitionParameters) -> LocaleProvider = {
    AndroidLanguageNotifierService(
        androidApplication().applicationContext,
        get(),
        get()
    )
}
