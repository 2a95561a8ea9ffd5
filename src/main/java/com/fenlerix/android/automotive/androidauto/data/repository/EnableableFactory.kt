package com.fenlerix.android.automotive.androidauto.data.repository

import org.koin.core.scope.Scope
import app.state2.Enableable
import app.state2.EnableFlag
import zt.a_2

object EnableableFactory : Function2<Scope, a_2, Enableable> {
    override fun invoke(p1: Scope, p2: a_2): Enableable {
        // Each call yields a new flag, so no state is shared between callers.
        return EnableFlag()
    }
}
