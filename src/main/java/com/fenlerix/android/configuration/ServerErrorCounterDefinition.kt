/*
 * Koin definition that answers ErrorCounter with a CoyoteServerErrorCounter built from
 * getValriLin() on the application.
 */
package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.service.CoyoteServerErrorCounter
import errorcounter.ErrorCounter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The display-mode and remote-db notifier definitions make the same getValriLin() call, and the
 * cast throws ClassCastException if the expectation below fails.
 */
object ServerErrorCounterDefinition : Function2<Scope, DefinitionParameters, ErrorCounter> {
    // The scope's Application is expected to be the CoyoteApplication
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ErrorCounter = CoyoteServerErrorCounter((scope.androidApplication() as CoyoteApplication).getValriLin())
}
