/*
 * Binds GalreRioViewModelFactory to the default implementation, passing one dependency that Koin
 * resolves by the constructor's parameter type.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.viewmodels.galrerio.DefaultGalreRioViewModelFactory
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModelFactory
import org.koin.core.definition.Definition

val GalreRioViewModelFactoryDefinition: Definition<GalreRioViewModelFactory> = {
    DefaultGalreRioViewModelFactory(get())
}
