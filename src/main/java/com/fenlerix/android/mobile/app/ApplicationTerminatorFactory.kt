/*
 * Assembles the ApplicationTerminator from the Android application and the scope's sound,
 * foreground notification, event subject and activity host services, plus a
 * ServerV2ConfigurationProvider built from the scope.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import app.activity.ActivityHost
import app.notification.ForegroundNotificationService
import app.shutdown.ApplicationTerminator
import app.signals.EventSubjectProvider
import com.fenlerix.audio.app.SoundManager
import org.koin.core.scope.Scope

object ApplicationTerminatorFactory : Function2<Scope, DefinitionParameters, ApplicationTerminator> {
    /**
     * Arguments are positional, so their order must match the ApplicationTerminator constructor.
     * The ServerV2ConfigurationProvider is constructed here rather than resolved through
     * scope.get.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApplicationTerminator = ApplicationTerminator(
        scope.androidApplication(),
        scope.get<SoundManager>(),
        scope.get<ForegroundNotificationService>(),
        scope.get<EventSubjectProvider>(),
        scope.get<ActivityHost>(),
        ServerV2ConfigurationProvider(scope)
    )
}
