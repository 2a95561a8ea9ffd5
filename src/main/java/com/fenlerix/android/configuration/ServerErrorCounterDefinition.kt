package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.CoyoteServerErrorCounter
import errorcounter.ErrorCounter
import org.koin.core.scope.Scope
import zt.a_2

/**
 * The result is cast to CoyoteApplication, so any other type throws ClassCastException when this
 * runs.
 */
object ServerErrorCounterDefinition : Function2<Scope, a_2, ErrorCounter> {
    // The scope's Application is expected to be the CoyoteApplication
    override fun invoke(scope: Scope, parameters: a_2): ErrorCounter = CoyoteServerErrorCounter((com.google.firebase.a_2.g(scope) as CoyoteApplication).getValriLin())
}
