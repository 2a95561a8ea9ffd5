/*
 * Supplies the VisualOverspeedWarningSource as an OverspeedFlashWarning built with the
 * CustomLocalBroadcastManager instance and one dependency from the container.
 */
package com.fenlerix.android.configuration

import app.overspeed.VisualOverspeedWarningSource
import com.fenlerix.android.app.CustomLocalBroadcastManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import overspeed.OverspeedFlashWarning

internal object VisualOverspeedWarningSourceDefinition : Function2<Scope, DefinitionParameters, VisualOverspeedWarningSource>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VisualOverspeedWarningSource {
        // scope.get takes its type from OverspeedFlashWarning's second constructor parameter, so
        // changing that parameter changes the lookup.
        return OverspeedFlashWarning(CustomLocalBroadcastManager.getInstance(), scope.get())
    }
}
