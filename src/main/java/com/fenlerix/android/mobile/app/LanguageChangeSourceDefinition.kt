/*
 * Koin definition binding LanguageChangeListener to the LanguageChangeSource type, built from one
 * dependency the scope resolves by constructor parameter type.
 */
package com.fenlerix.android.mobile.app

import org.koin.core.parameter.DefinitionParameters
import language.LanguageChangeListener
import com.fenlerix.android.service.language.LanguageChangeSource
import org.koin.core.scope.Scope

object LanguageChangeSourceDefinition: Function2<Scope, DefinitionParameters, LanguageChangeSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): LanguageChangeSource = LanguageChangeListener(
        scope.get()
    )
}
