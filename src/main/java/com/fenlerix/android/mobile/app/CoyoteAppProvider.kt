package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.CoyoteApplication
import org.koin.core.scope.Scope
import asset.copy.ActionTask

class CoyoteAppProvider(val scope: Scope) : ActionTask {
    /**
     * The cast throws ClassCastException unless the value is a CoyoteApplication.
     */
    override fun execute(): Any = (com.google.firebase.a_2.g(scope) as CoyoteApplication).coreInstance
}
