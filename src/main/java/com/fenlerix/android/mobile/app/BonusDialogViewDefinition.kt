/*
 * Supplies the BonusDialogView implementation, a BonusDialogPresenter built from two scope
 * dependencies.
 */
package com.fenlerix.android.mobile.app

import app.bonus.BonusDialogPresenter
import app.bonus.BonusDialogView
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * [BonusDialogView] factory for dependency injection.
 */
internal object BonusDialogViewDefinition :
    Function2<Scope, DefinitionParameters, BonusDialogView> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BonusDialogView {
        // Koin infers both lookups from the parameter types of BonusDialogPresenter, so each of
        // those types needs its own definition in the scope.
        return BonusDialogPresenter(scope.get(), scope.get())
    }
}
