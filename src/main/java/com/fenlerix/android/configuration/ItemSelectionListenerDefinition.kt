/*
 * Builds the item selection listener as a DialogPresenter whose two dependencies Koin resolves by
 * parameter type.
 */
package com.fenlerix.android.configuration

import app.refresh.DialogPresenter
import app.selection.ItemSelectionListener
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The refresh dialog's choices, shown through the dialog host.
 */
internal object ItemSelectionListenerDefinition : Function2<Scope, DefinitionParameters, ItemSelectionListener> {
    /**
     * Both arguments are resolved when the single is first built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ItemSelectionListener =
        DialogPresenter(scope.get(), scope.get())
}
