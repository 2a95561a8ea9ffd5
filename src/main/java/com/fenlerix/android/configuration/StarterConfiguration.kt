package com.fenlerix.android.configuration

import app.alerts.AppModule
import app.drawable.DrawableProvider
import com.fenlerix.android.data.repository.modules as commonModules
import com.fenlerix.coyoteInfrastructure.infrastructureModule
import com.lordevia.application.ASystemVersion
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.Module

/**
 * What an app hands to the shared start: its module factory, the scope of its long-lived work,
 * the engine's configuration, the replication settings and its module of controllers. The Koin
 * modules it loads are the core ones, the infrastructure one, the common ones and the app's own.
 */
class StarterConfiguration<T : ApplicationModuleFactory>(
    private val moduleFactory: T,
    private val appScope: CoroutineScope,
    private val serviceConfiguration: ApplicationConfiguration,
    private val serviceSettings: CouchbaseConfiguration,
    private val appModule: AppModule
) : ApplicationConfigurationFactory, AppConfiguration {

    private val lazySystemVersion: ASystemVersion by lazy { moduleFactory.createSystemVersion() }

    override fun getModuleFactory(): T = moduleFactory

    override fun getKoinModules(): List<Module> = listOf(coreModule, infrastructureModule) + commonModules + serviceConfiguration.koinModules

    override fun getCouchbaseConfiguration(): CouchbaseConfiguration = serviceSettings

    override fun getAppConfiguration(): AppConfiguration = this

    override fun getThemeViewModel(): DrawableProvider = moduleFactory.themeViewModel

    override fun getAppModule(): AppModule = appModule

    override fun getAppScope(): CoroutineScope = appScope

    override fun getServiceConfiguration(): ApplicationConfiguration = serviceConfiguration

    override fun getServiceSettings(): CouchbaseConfiguration = serviceSettings

    override fun getSystemVersion(): ASystemVersion = lazySystemVersion
}
