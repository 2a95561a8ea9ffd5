/*
 * Supplies the PermissionPolicy as a SettingsPermissionChecker constructed from the running
 * application.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.settings.PermissionPolicy
import com.fenlerix.android.jump.activity.settings.SettingsPermissionChecker
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PermissionPolicyDefinition : Function2<Scope, DefinitionParameters, PermissionPolicy> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PermissionPolicy {
        // androidApplication requires Koin to be started with an Android context; the cast then
        // throws ClassCastException for any Application that is not a CoyoteApplication.
        val application = scope.androidApplication() as CoyoteApplication
        return SettingsPermissionChecker(application)
    }
}
