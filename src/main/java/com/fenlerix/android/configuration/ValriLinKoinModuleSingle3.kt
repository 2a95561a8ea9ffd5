package com.fenlerix.android.configuration

import activity.DefaultViewAttacher
import app.activity.ViewAttacher
import org.koin.core.scope.Scope
import zt.a_2

internal object ValriLinKoinModuleSingle3 : Function2<Scope, a_2, ViewAttacher> {
    /**
     * Needs nothing from the scope, and the parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: a_2): ViewAttacher {
        return DefaultViewAttacher()
    }
}
