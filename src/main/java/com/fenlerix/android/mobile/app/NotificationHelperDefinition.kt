/*
 * Creates the NotificationHelper from the application, the NotificationProvider and three fixed
 * integers.
 */
package com.fenlerix.android.mobile.app

import app.notification.NotificationHelper
import app.notification.NotificationProvider
import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object NotificationHelperDefinition : Function2<Scope, DefinitionParameters, NotificationHelper> {
    /**
     * The NotificationProvider is resolved here, so its definition must be loaded before this
     * helper is requested; the three integers are passed unchanged in this order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationHelper {
        // The helper registers its notification channels itself, when it is started.
        return NotificationHelper(
            scope.androidApplication() as CoyoteApplication,
            scope.get<NotificationProvider>(),
            35400,
            35401,
            35402
        )
    }
}
