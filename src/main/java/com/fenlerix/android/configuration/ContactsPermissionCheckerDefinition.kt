package com.fenlerix.android.configuration

import com.fenlerix.coyote.utils.ContactPermissionChecker
import app.permissions.ContactsPermissionChecker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactsPermissionCheckerDefinition : Function2<Scope, DefinitionParameters, ContactPermissionChecker> {
    /**
     * Returns the contacts checker under the ContactPermissionChecker type; its dependency comes
     * from the scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ContactPermissionChecker {
        return ContactsPermissionChecker(scope.get())
    }
}
