package com.fenlerix.android.mobile.app

import app.shutdown.ShutdownDialog
import org.koin.core.scope.Scope

object ShutdownDialogDefinition: Function2<Scope, zt.a_2, ShutdownDialog> {
    /**
     * All four arguments are resolved by inferred type, and Koin throws if any definition is
     * missing.
     */
    override fun invoke(scope: Scope, it: zt.a_2): ShutdownDialog = ShutdownDialog(scope.get(), scope.get(), scope.get(),
        scope.get()
    )
}
