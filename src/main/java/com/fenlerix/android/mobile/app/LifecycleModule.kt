package com.fenlerix.android.mobile.app

import app.connection.ConnectionStatus
import listeners.ToggleListener
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * Registers ConnectionStatus as the primary type, so ConnectionStatusProvider itself is not
 * resolvable.
 */
internal object LifecycleModule : Function1<Module, Unit> {

    override fun invoke(mod: Module) {

        // the same instance is also resolvable as a ToggleListener
        mod.single<ConnectionStatus>(definition = ConnectionStatusDefinition) binds arrayOf(ToggleListener::class, ConnectionStatus::class)

    }

}
