package com.fenlerix.android.automotive.androidauto.data.repository

import app.valtarex.ValtaRexRenderer
import app.valtarex.Startable
import app.lifecycle3.AttachmentListener
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object NavigationDefinition1 : (Scope, DefinitionParameters) -> Startable {

    /**
     * Exposes a ValtaRexRenderer only through its Startable type. The parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Startable {
        return ValtaRexRenderer(scope.get(AttachmentListener::class, null, null))
    }
}
