package com.fenlerix.android.mobile.app

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Each single is built lazily on its first get, once per Koin container, and registered under its
 * definition's declared return type.
 */
internal object MainMobileModule : Function1<Module, Unit> {

    override fun invoke(mod: Module) {

        mod.single(definition = ProductHolderDefinition)
        mod.single(definition = EventNotifierDefinition)
        mod.single(definition = NmeaLoggerDefinition)
        mod.single(definition = OldGalreRioPurchaseServiceDefinition)
        mod.single(definition = GalreRioPurchaseServiceDefinition)
        mod.single(definition = CountryCodeProviderDefinition)
        mod.single(definition = ExcludedCountryCheckDefinition)
        mod.single(definition = BelgiumCountryCheckDefinition)
        // One instance per ViewModelStoreOwner rather than an app-wide singleton.
        mod.viewModel(definition = WelcomeViewModelDefinition)

    }

}
