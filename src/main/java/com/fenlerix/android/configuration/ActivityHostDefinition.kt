/*
 * Supplies the ActivityHost for the Koin container by wrapping the running application in an
 * ActivityTracker whenever Koin resolves this definition.
 */
package com.fenlerix.android.configuration

import app.activity.ActivityHost
import app.lifecycle.ActivityTracker
import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActivityHostDefinition : Function2<Scope, DefinitionParameters, ActivityHost> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivityHost {
        // androidApplication needs Koin started with an Android context, and the cast throws
        // ClassCastException if the registered Application is not a CoyoteApplication.
        val coyoteApplication = scope.androidApplication() as CoyoteApplication;

        return ActivityTracker(coyoteApplication)
    }
}
