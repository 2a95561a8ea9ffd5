/*
 * Supplies the BackgroundState binding for Koin by wrapping one scope-resolved dependency in
 * DefaultAndroidAutoLifecycleService.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import com.fenlerix.android.automotive.androidauto.data.background.BackgroundState
import com.fenlerix.android.automotive.androidauto.data.background.DefaultAndroidAutoLifecycleService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidAutoLifecycleServiceDefinition : (Scope, ParametersHolder) -> BackgroundState {
    /**
     * The type of the constructor parameter decides which binding the scope resolves.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BackgroundState = DefaultAndroidAutoLifecycleService(scope.get())
}
