package com.fenlerix.android.configuration

import com.fenlerix.android.geocontent.services.CellContentSource
import com.fenlerix.android.geocontent.services.DefaultGeoContentService
import org.koin.core.scope.Scope
import zt.a_2

internal object ValriLinKoinModuleSingle33 :
    Function2<Scope, a_2, CellContentSource> {
    override fun invoke(scope: Scope, parameters: a_2): CellContentSource {
        // All three constructor arguments are resolved by type, so their order must match the
        // constructor.
        return DefaultGeoContentService(scope.get(), scope.get(), scope.get())
    }
}
