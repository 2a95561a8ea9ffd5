/*
 * Builds LoginRequestFactoryImpl from the application, a new NetworkErrorDialogPresenter and the
 * scope's thread dispatcher, task scheduler and network state monitor. LoginServiceFactory then
 * resolves the resulting LoginRequestFactory.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import app.actions.LoginRequestFactory
import app.actions.NetworkErrorDialogPresenter
import app.concurrent.scheduling.TaskScheduler
import app.network3.NetworkStateMonitor
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.services.login.LoginRequestFactoryImpl
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService
import org.koin.core.scope.Scope

object LoginRequestFactoryBuilder : Function2<Scope, DefinitionParameters, LoginRequestFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginRequestFactory {
        // The cast throws ClassCastException unless the Koin Android application is a
        // CoyoteApplication. The same instance goes to both the factory and the presenter.
        val application = scope.androidApplication() as CoyoteApplication
        // NetworkErrorDialogPresenter is constructed inline, not resolved from the scope, so each
        // invocation creates a new one.
        return LoginRequestFactoryImpl(
            application,
            NetworkErrorDialogPresenter(application),
            scope.get<ThreadDispatcherService>(),
            scope.get<TaskScheduler>(),
            scope.get<NetworkStateMonitor>()
        )
    }
}
