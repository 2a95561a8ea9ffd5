package com.fenlerix.android.configuration

import app.distance.PermissionChecker
import app.permissions.ContactsPermissionChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactsPermissionCheckerDefinition : Function2<Scope, DefinitionParameters, PermissionChecker> {
    /**
     * Returns the contacts checker under the generic PermissionChecker type; its dependency comes
     * from the scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PermissionChecker {
        return ContactsPermissionChecker(scope.get())
    }
}
