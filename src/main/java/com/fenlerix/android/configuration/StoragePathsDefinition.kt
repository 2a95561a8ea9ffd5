package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import app.core.StoragePaths
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that returns the application's existing storage paths rather than building a new
 * instance.
 */
internal object StoragePathsDefinition : Function2<Scope, DefinitionParameters, StoragePaths> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StoragePaths {
        // The cast throws ClassCastException unless a_2.g yields a CoyoteApplication.
        val app = com.google.firebase.a_2.g(scope) as CoyoteApplication
        return app.storagePaths
    }
}
