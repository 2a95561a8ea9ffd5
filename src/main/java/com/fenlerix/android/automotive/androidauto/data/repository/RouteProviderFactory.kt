package com.fenlerix.android.automotive.androidauto.data.repository

import carcontext.getCarContext
import org.koin.core.scope.Scope
import app.routing.provider.RouteProvider
import coyote.license.impl.SplashTipProvider
import zt.a_2

object RouteProviderFactory : Function2<Scope, a_2, RouteProvider> {
    override fun invoke(p1: Scope, p2: a_2): RouteProvider {
        // Returns a tip provider, bound to the scope's car context, as the route provider.
        return SplashTipProvider(carContext = p1.getCarContext())
    }
}
