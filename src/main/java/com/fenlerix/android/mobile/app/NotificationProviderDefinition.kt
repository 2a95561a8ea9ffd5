/*
 * Supplies the NotificationProvider as an AppNotificationFactory built from the application and
 * the MapThemeResources in the scope.
 */
package com.fenlerix.android.mobile.app

import app.notification.NotificationProvider
import app.notification2.AppNotificationFactory
import alert.MapThemeResources
import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object NotificationProviderDefinition : Function2<Scope, DefinitionParameters, NotificationProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationProvider {
        // This definition produces the provider that the NotificationHelper definition resolves,
        // so this is where that helper's notification provider comes from.
        return AppNotificationFactory(scope.androidApplication() as CoyoteApplication, scope.get<MapThemeResources>())
    }
}
