/*
 * Supplies the ReactiveProvider as a BackgroundLocationPermissionChecker backed by the application
 * context, the request dispatcher, the dialog host and the permission service.
 */
package com.fenlerix.android.mobile.app

import app.activityrequest.RequestDispatcher
import com.fenlerix.android.dialog.BackgroundLocationPermissionChecker
import com.fenlerix.android.dialog.ReactiveProvider
import com.fenlerix.coyote.services.permission.PermissionService
import dialog.DialogHost
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * [ReactiveProvider] service factory for dependency injection.
 */
internal object ReactiveProviderDefinition : Function2<Scope, DefinitionParameters, ReactiveProvider> {
    override fun invoke(scope: Scope,parameters: DefinitionParameters): ReactiveProvider {
        // It receives the application context rather than the application object, so this
        // definition needs no cast to CoyoteApplication.
        return BackgroundLocationPermissionChecker(
            scope.androidApplication().applicationContext,
            scope.get<RequestDispatcher>(),
            scope.get<DialogHost>(),
            scope.get<PermissionService>())
    }
}
