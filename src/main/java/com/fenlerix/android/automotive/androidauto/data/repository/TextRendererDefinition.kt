/*
 * Binds TextLabelRenderer to a CarTextRenderer that takes only the car context obtained through
 * the scope's carContext extension.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import carcontext.carContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.map.symbols.CarTextRenderer
import app.map.symbols.TextLabelRenderer

internal object TextRendererDefinition : (Scope, ParametersHolder) -> TextLabelRenderer {
    override fun invoke(scope: Scope, params: ParametersHolder): TextLabelRenderer = CarTextRenderer(
            scope.carContext()
    )
}
