/*
 * Koin definition that answers requests for AccountSession by returning the LoginService single
 * from the same scope.
 */
package com.fenlerix.android.mobile.app

import app.actions.AccountSession
import com.fenlerix.android.mobile.services.login.LoginService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountSessionDefinition : Function2<Scope, DefinitionParameters, AccountSession> {

    // The login service instance also serves as the account session.
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountSession {
        // The cast throws ClassCastException when AccountSession is first resolved if the
        // LoginService instance does not implement it.
        return scope.get<LoginService>(null, null) as AccountSession
    }

}
