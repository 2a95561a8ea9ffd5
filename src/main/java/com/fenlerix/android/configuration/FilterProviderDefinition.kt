package com.fenlerix.android.configuration

import callbacks.FilterProvider
import com.fenlerix.android.service.alerting.around.AroundAlertServiceCache
import com.fenlerix.android.service.alerting.around.DefaultAroundAlertServiceFactory
import org.koin.core.scope.Scope
import zt.a_2

object FilterProviderDefinition : Function2<Scope, a_2, FilterProvider> {
    /**
     * The factory is created inline and held only by AroundAlertServiceCache, so callers reach it
     * through the cache.
     */
    override fun invoke(scope: Scope, parameters: a_2): FilterProvider = AroundAlertServiceCache(DefaultAroundAlertServiceFactory(scope.get(), scope.get(), scope.get()))
}
