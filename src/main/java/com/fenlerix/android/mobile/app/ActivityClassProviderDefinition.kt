/*
 * Koin factory that builds the app.activity3 ActivityClassProvider around the running Application.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import com.fenlerix.android.app.CoyoteApplication
import destination.ActivityClassProvider
import org.koin.core.scope.Scope

/**
 * The cast fails with ClassCastException unless the Application is a CoyoteApplication; definition
 * parameters are ignored.
 */
object ActivityClassProviderDefinition: Function2<Scope, DefinitionParameters, ActivityClassProvider> {
    // The Application instance is resolved from the Koin scope
    override fun invoke(scope: Scope, it: DefinitionParameters): ActivityClassProvider = app.activity3.ActivityClassProvider(
        scope.androidApplication() as CoyoteApplication
    )
}
