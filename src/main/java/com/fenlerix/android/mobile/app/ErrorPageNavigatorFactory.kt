/*
 * Provides the ErrorPageNavigator as a NavigatorAdapter built on the scope's
 * ForegroundNotificationService.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import app.notification.ForegroundNotificationService
import app.offlinemaps.ErrorPageNavigator
import navigation3.NavigatorAdapter
import org.koin.core.scope.Scope

object ErrorPageNavigatorFactory : Function2<Scope, DefinitionParameters, ErrorPageNavigator> {
    /**
     * ForegroundNotificationService is the only dependency, the same type
     * ApplicationTerminatorFactory resolves.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ErrorPageNavigator = NavigatorAdapter(scope.get<ForegroundNotificationService>())
}
