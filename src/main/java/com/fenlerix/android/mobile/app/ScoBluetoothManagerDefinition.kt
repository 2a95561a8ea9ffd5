/*
 * Provides the ScoBluetoothManager as a CoyoteBTSCOService constructed with the running
 * application.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.bluetooth.sco.CoyoteBTSCOService
import com.fenlerix.android.bluetooth.sco.ScoBluetoothManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ScoBluetoothManagerDefinition : Function2<Scope, DefinitionParameters, ScoBluetoothManager> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): ScoBluetoothManager {
        // The cast fails with ClassCastException unless the Koin-registered Android application is
        // a CoyoteApplication, so this definition depends on that application class.
        return CoyoteBTSCOService((scope.androidApplication() as CoyoteApplication))
    }
}
