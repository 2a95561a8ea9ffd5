package com.fenlerix.android.configuration

import androidx.lifecycle.LifecycleOwner
import app.lifecycle.LifecycleBinder
import com.fenlerix.androidCommons.services.lifecycle.LifecycleOwnerListener
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The lifecycle registry the map's views attach to: the app's lifecycle binder (which the activity
 * tracker keeps up to date) under its older name.
 */
internal object LifecycleRegistryServiceDefinition : Function2<Scope, DefinitionParameters, LifecycleRegistryService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LifecycleRegistryService {
        val binder = scope.get<LifecycleBinder>()
        return object : LifecycleRegistryService {
            override fun getLifecycleOwner(): LifecycleOwner? = binder.owner
            override fun register(listener: LifecycleOwner) = binder.attach(listener)
            override fun unregister(listener: LifecycleOwner) = binder.detach(listener)
            override fun addListener(listener: LifecycleOwnerListener) = binder.addListener { listener.onLifecycleOwnerChanged(it) }
        }
    }
}
