package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.ValriLin
import org.koin.core.scope.Scope
import asset.copy.ActionTask

/**
 * Hands the terminator the engine as it is when asked (null while it is not created).
 */
class ServerV2ConfigurationProvider(val scope: Scope) : ActionTask<ValriLin?> {
    /**
     * The cast throws ClassCastException unless the application is a CoyoteApplication.
     */
    override fun execute(): ValriLin? = (scope.androidApplication() as CoyoteApplication).valriLin
}
