/*
 * Koin definition that returns a RouteProvider implemented by SplashTipProvider, built from the
 * car context in the scope; the definition parameters are unused.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import carcontext.carContext
import org.koin.core.scope.Scope
import app.routing.provider.RouteProvider
import coyote.license.impl.SplashTipProvider
import org.koin.core.parameter.DefinitionParameters

object RouteProviderFactory : Function2<Scope, DefinitionParameters, RouteProvider> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RouteProvider {
        return SplashTipProvider(p1.carContext())
    }
}
