/*
 * Koin definition that supplies the filter provider as an AroundAlertServiceCache wrapping a
 * DefaultAroundAlertServiceFactory.
 */
package com.fenlerix.android.configuration

import callbacks.FilterProvider
import com.fenlerix.android.service.alerting.around.AroundAlertServiceCache
import com.fenlerix.android.service.alerting.around.DefaultAroundAlertServiceFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object FilterProviderDefinition : Function2<Scope, DefinitionParameters, FilterProvider> {
    /**
     * The factory's three dependencies are resolved from the scope by parameter type when this
     * definition runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FilterProvider = AroundAlertServiceCache(DefaultAroundAlertServiceFactory(scope.get(), scope.get(), scope.get()))
}
