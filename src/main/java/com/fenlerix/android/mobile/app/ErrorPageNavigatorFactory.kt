package com.fenlerix.android.mobile.app

import app.notification.ForegroundNotificationService
import app.offlinemaps.ErrorPageNavigator
import navigation3.NavigatorAdapter
import org.koin.core.scope.Scope

object ErrorPageNavigatorFactory : Function2<Scope, zt.a_2, ErrorPageNavigator> {
    /**
     * The adapter depends only on the ForegroundNotificationService resolved from this scope.
     */
    override fun invoke(scope: Scope, parameters: zt.a_2): ErrorPageNavigator = NavigatorAdapter(scope.get<ForegroundNotificationService>())
}
