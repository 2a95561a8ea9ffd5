package com.fenlerix.android.mobile.app

import app.activity.ActivityHost
import app.notification.ForegroundNotificationService
import app.shutdown.ApplicationTerminator
import app.signals.EventSubjectProvider
import com.fenlerix.audio.app.SoundManager
import org.koin.core.scope.Scope

/**
 * Builds the terminator from five scope dependencies; each scope.get throws if Koin has no
 * definition for that type.
 */
object ApplicationTerminatorFactory : Function2<Scope, zt.a_2, ApplicationTerminator> {
    override fun invoke(scope: Scope, parameters: zt.a_2): ApplicationTerminator = ApplicationTerminator(
        application = com.google.firebase.a_2.g(scope),
        coyoteSoundManager = scope.get<SoundManager>(),
        foregroundNotificationService = scope.get<ForegroundNotificationService>(),
        eventSubjectProvider = scope.get<EventSubjectProvider>(),
        activityHost = scope.get<ActivityHost>(),
        finalDestination = ServerV2ConfigurationProvider(scope)
    )
}
