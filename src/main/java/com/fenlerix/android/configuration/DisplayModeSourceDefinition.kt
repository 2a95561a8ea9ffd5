/*
 * Koin definition that supplies a DisplayModeNotifier built from the value that getValriLin()
 * returns on the application.
 */
package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import display.DisplayModeNotifier
import display.DisplayModeSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object DisplayModeSourceDefinition : Function2<Scope, DefinitionParameters, DisplayModeSource> {
    /**
     * The cast throws ClassCastException if the scope's Application is not a CoyoteApplication.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DisplayModeSource = DisplayModeNotifier((scope.androidApplication() as CoyoteApplication).getValriLin())
}
