/*
 * Builds the settings SettingsGroupProvider as a DefaultSettingsDisplayer over a group source, the
 * application resources and the feature checker.
 */
package com.fenlerix.android.mobile.app

import app.settings.group.SettingsGroupProvider as SettingsGroupSource
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.android.settings.DefaultSettingsDisplayer
import com.fenlerix.android.settings.SettingsGroupProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * [SettingsGroupProvider] service factory for dependency injection.
 */
internal object SettingsGroupProviderDefinition : Function2<Scope, DefinitionParameters, SettingsGroupProvider> {
    override fun invoke(scope: Scope,parameters: DefinitionParameters): SettingsGroupProvider {
        // Two types share the name SettingsGroupProvider: the one from app.settings.group is
        // imported as SettingsGroupSource and is the input, while the
        // com.fenlerix.android.settings one is what this definition returns.
        return DefaultSettingsDisplayer(
            scope.get<SettingsGroupSource>(),
            scope.androidApplication().resources,
            scope.get<FeatureCheckerService>()
        )
    }
}
