package com.fenlerix.android.mobile.app

import app.language.LanguageChangeListener
import com.fenlerix.android.service.language.LanguageChangeSource
import org.koin.core.scope.Scope

object LanguageChangeSourceDefinition: Function2<Scope, zt.a_2, LanguageChangeSource> {
    /**
     * LanguageChangeListener is exposed as LanguageChangeSource, and its one dependency comes from
     * the scope.
     */
    override fun invoke(scope: Scope, it: zt.a_2): LanguageChangeSource = LanguageChangeListener(
        scope.get()
    )
}
