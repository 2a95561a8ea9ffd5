/*
 * Binds SessionSource to a new SessionSubject, which takes no constructor arguments and resolves
 * nothing from the scope.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.session.SessionSource
import app.session.SessionSubject

internal object SessionSourceDefinition : (Scope, ParametersHolder) -> SessionSource {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionSource = SessionSubject()
}
