package com.fenlerix.android.mobile.app

import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.coyote.services.countryserverupdate.DefaultCountryServerUpdateService
import org.koin.core.scope.Scope

/**
 * Takes nothing from the scope; every call returns a new DefaultCountryServerUpdateService.
 */
object CountryServerUpdateServiceFactory : Function2<Scope, zt.a_2, CountryServerUpdateService> {
    override fun invoke(scope: Scope, parameters: zt.a_2): CountryServerUpdateService = DefaultCountryServerUpdateService()
}
