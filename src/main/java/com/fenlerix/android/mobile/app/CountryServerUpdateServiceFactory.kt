/*
 * Registers DefaultCountryServerUpdateService as the CountryServerUpdateService, taking nothing
 * from the scope.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.coyote.services.countryserverupdate.DefaultCountryServerUpdateService
import org.koin.core.scope.Scope

object CountryServerUpdateServiceFactory : Function2<Scope, DefinitionParameters, CountryServerUpdateService> {
    /**
     * Neither the scope nor the parameters are read, so this definition needs no other
     * definitions.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CountryServerUpdateService = DefaultCountryServerUpdateService()
}
