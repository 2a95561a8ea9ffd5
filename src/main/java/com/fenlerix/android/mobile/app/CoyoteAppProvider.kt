/*
 * Supplies the application's core instance by taking the Android application from the Koin scope
 * and casting it to CoyoteApplication.
 */
package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import org.koin.core.scope.Scope
import asset.copy.ActionTask

class CoyoteAppProvider(val scope: Scope) : ActionTask<Any> {
    override fun execute(): Any = (scope.androidApplication() as CoyoteApplication).coreInstance
}
