package com.fenlerix.android.configuration

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.logger.Level
import org.koin.core.module.Module

/**
 * Koin starts once per process; a second call throws instead of reinitialising.
 */
@Throws(KoinAppAlreadyStartedException::class)
fun startKoin(app: Application) {

    startKoin {
        androidLogger(Level.INFO)
        androidContext(app)
    }

}

/**
 * Modules are loaded into the already started Koin context, then its start-up instances
 * (createdAtStart) are created.
 */
fun loadModules(modules: List<Module>) {
    GlobalContext.get().loadModules(modules, true)
}
