/*
 * Binds IxnoRioListener to a new FeatureStateTracker, whose one constructor argument Koin resolves
 * from the scope using that parameter's declared type.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.service.FeatureStateTracker
import com.fenlerix.androidCommons.services.IxnoRioListener
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object IxnoRioListenerDefinition : (Scope, DefinitionParameters) -> IxnoRioListener {
    override fun invoke(scope: Scope, it: DefinitionParameters): IxnoRioListener {
        return FeatureStateTracker(
                scope.get())
    }
}
