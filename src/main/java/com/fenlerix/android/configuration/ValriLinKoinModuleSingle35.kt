package com.fenlerix.android.configuration

import com.fenlerix.android.speedlimit.services.DefaultSpeedLimitServiceInitializer
import org.koin.core.scope.Scope
import app.route.state.SpeedLimitServiceInitializer
import zt.a_2

internal object ValriLinKoinModuleSingle35 :
    Function2<Scope, a_2, SpeedLimitServiceInitializer> {
    override fun invoke(scope: Scope, parameters: a_2): SpeedLimitServiceInitializer {
        // Its only dependency is resolved by type from the scope; parameters are unused.
        return DefaultSpeedLimitServiceInitializer(
            scope.get()
        )
    }
}
