package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import display.DisplayModeNotifier
import display.DisplayModeSource
import org.koin.core.scope.Scope
import zt.a_2

object DisplayModeSourceDefinition : Function2<Scope, a_2, DisplayModeSource> {
    /**
     * Wraps the display service of CoyoteApplication; the cast fails for any other type.
     */
    override fun invoke(scope: Scope, parameters: a_2): DisplayModeSource = DisplayModeNotifier((com.google.firebase.a_2.g(scope) as CoyoteApplication).getDisplayValriLin())
}
