/*
 * Registers the feature checker as a single built at Koin start, not on first lookup.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.module.Module

internal object FeatureCheckerModule: Function1<Module, Unit> {

    override fun invoke(mod: Module) {

        mod.single(createdAtStart = true, definition = FeatureCheckerDefinition)

    }

}
