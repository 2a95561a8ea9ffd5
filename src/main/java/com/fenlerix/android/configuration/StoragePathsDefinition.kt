/*
 * Exposes the StoragePaths the CoyoteApplication holds, returning its storagePaths property
 * instead of building a StoragePaths here, so this binding follows whatever the application
 * provides.
 */
package com.fenlerix.android.configuration

import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.app.CoyoteApplication
import app.core.StoragePaths
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StoragePathsDefinition : Function2<Scope, DefinitionParameters, StoragePaths> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StoragePaths {
        // The cast throws ClassCastException unless androidApplication() yields a CoyoteApplication.
        val app = scope.androidApplication() as CoyoteApplication
        return app.storagePaths
    }
}
