/*
 * Builds the NotificationBuilderFactory as a NotificationFactory over the application and three
 * dependencies resolved from the scope.
 */
package com.fenlerix.android.mobile.app

import app.alerts.NotificationFactory
import app.animation4.FloatInterpolator
import app.notification.NotificationBuilderFactory
import app.notification.NotificationUpdater
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object NotificationBuilderFactoryDefinition : Function2<Scope, DefinitionParameters, NotificationBuilderFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationBuilderFactory {
        // The named arguments pair each resolved type with a parameter of a different name:
        // NotificationUpdater goes to notificationConfigurationService, BitmapSource to
        // bitmapImageProvider and FloatInterpolator to screenService; resolution fails if any of
        // the three is not defined.
        return NotificationFactory(
            application = scope.androidApplication() as CoyoteApplication,
            notificationConfigurationService = scope.get<NotificationUpdater>(),
            bitmapImageProvider = scope.get<BitmapSource>(),
            screenService = scope.get<FloatInterpolator>()
        )
    }
}
