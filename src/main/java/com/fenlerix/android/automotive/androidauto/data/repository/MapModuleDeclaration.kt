package com.fenlerix.android.automotive.androidauto.data.repository

import app.automap.FeatureModule
import country2.PlaybackControl
import org.koin.core.module.Module

/**
 * Registers the two map singletons in the root scope with the same pattern as
 * MainModuleDeclaration. Neither entry has a qualifier or extra types.
 */
internal object MapModuleDeclaration: (Module) -> Unit {

    override fun invoke(module: Module) {
        // Each singleton goes to the root scope; the module's createdAtStart flag decides eager creation.
        val definition = module.single<FeatureModule>(null, definition = MapModuleDefinition1)

        val definition1 = module.single<PlaybackControl>(null, definition = MapModuleDefinition2)
    }
}
