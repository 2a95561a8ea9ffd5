/*
 * Koin definition for WelcomeViewModel, which MainMobileModule registers with viewModel; both
 * constructor arguments are resolved from the scope by parameter type.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.welcome.presentation.WelcomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WelcomeViewModelDefinition: Function2<Scope, DefinitionParameters, WelcomeViewModel> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): WelcomeViewModel {
        return WelcomeViewModel(
            p1.get(),
            p1.get()
        )
    }
}
