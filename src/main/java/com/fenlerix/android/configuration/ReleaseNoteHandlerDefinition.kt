/*
 * Supplies the ReleaseNoteHandler, giving it the application's appScope and the
 * GeneralSettingsRepository from the container.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.ReleaseNoteHandler
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReleaseNoteHandlerDefinition: Function2<Scope, DefinitionParameters, ReleaseNoteHandler> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReleaseNoteHandler {
        // The cast is what makes appScope reachable; it throws ClassCastException if the
        // registered Application is some other type.
        val application = scope.androidApplication() as CoyoteApplication
        return ReleaseNoteHandler(application.appScope, scope.get<GeneralSettingsRepository>())
    }
}
