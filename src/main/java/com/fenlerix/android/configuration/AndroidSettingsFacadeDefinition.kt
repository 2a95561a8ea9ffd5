package com.fenlerix.android.configuration

import com.fenlerix.android.jump.activity.settings.AndroidSettingsFacade
import com.fenlerix.android.jump.activity.settings.DefaultAndroidSettingsFacade
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The system settings (overlay permission and the settings screens) on the application context.
 */
internal object AndroidSettingsFacadeDefinition : Function2<Scope, DefinitionParameters, AndroidSettingsFacade> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AndroidSettingsFacade =
        DefaultAndroidSettingsFacade(scope.androidContext())
}
