/*
 * Declares the main mobile bindings: definition objects registered as singles, one instance per
 * container, and view models built on request. The try-and-buy view models take a display
 * strategy, passed directly or read from the launch Intent, which picks their data accessor and
 * the flag for showing errors.
 */
package com.fenlerix.android.mobile.app

import android.content.Intent
import app.cytanix.getStrategyFromIntent
import app.galrerio.GalreRioErrorPresenter
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory.Strategy
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioDetailViewModel
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object MainMobileModule : Function1<Module, Unit> {

    override fun invoke(mod: Module) {

        mod.single(definition = ProductHolderDefinition)
        mod.single(definition = EventNotifierDefinition)
        mod.single(definition = NmeaLoggerDefinition)
        // Both purchasers are registered side by side; each definition builds its own
        // PurchaseResultHandler.
        mod.single(definition = OldGalreRioPurchaseServiceDefinition)
        mod.single(definition = GalreRioPurchaseServiceDefinition)
        mod.single(definition = CountryCodeProviderDefinition)
        mod.single(definition = ExcludedCountryCheckDefinition)
        mod.single(definition = BelgiumCountryCheckDefinition)
        mod.single(definition = GalreRioViewModelFactoryDefinition)
        // The view models below resolve this factory to turn their strategy into a data accessor.
        mod.single(definition = DataAccessorStrategyFactoryDefinition)
        mod.viewModel(definition = WelcomeViewModelDefinition)
        // The try-and-buy screens: the display strategy (from the launch intent) picks the messages
        // shown; the error dialog shows only outside the onboarding, where a failure just ends the step.
        mod.viewModel { (strategy: Strategy) ->
            GalreRioViewModel(get(), GalreRioErrorPresenter(get(), get()),
                get<DataAccessorStrategyFactory>().createDataAccessor(strategy), get(), get(), get(), get(), get(),
                strategy != Strategy.LOGIN, get(), strategy, get(), get())
        }
        // Callers pass the launch Intent; the strategy read from it picks the old accessor and
        // gives the same LOGIN flag as the newer model.
        mod.viewModel { (intent: Intent) ->
            val strategy = intent.getStrategyFromIntent()
            OldGalreRioViewModel(get(), GalreRioErrorPresenter(get(), get()),
                get<DataAccessorStrategyFactory>().createOldDataAccessor(strategy), get(), get(), get(), get(), get(), get(),
                strategy != Strategy.LOGIN, get(), strategy, get(), get())
        }
        // The detail screen also reads its strategy from the Intent but builds no error presenter
        // or data accessor.
        mod.viewModel { (intent: Intent) ->
            OldGalreRioDetailViewModel(get(), get(), get(), get(), intent.getStrategyFromIntent(), get())
        }

    }

}
