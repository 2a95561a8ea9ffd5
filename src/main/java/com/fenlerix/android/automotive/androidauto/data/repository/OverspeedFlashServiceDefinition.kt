/*
 * Creates the Android Auto overspeed flash service as the Renderer binding, from a car context and
 * three scope-resolved dependencies.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import carcontext.carContext
import com.fenlerix.android.automotive.androidauto.ui.overspeed.AndroidAutoOverspeedFlashService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.view.Renderer

internal object OverspeedFlashServiceDefinition : (Scope, ParametersHolder) -> Renderer {
    /**
     * The car context comes from the scope's carContext extension rather than a plain get.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Renderer = AndroidAutoOverspeedFlashService(
            scope.carContext(),
            scope.get(),
            scope.get(),
            scope.get()
    )
}
