package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import com.google.firebase.a_2
import app.core.StoragePaths
import app.downloads.DiskSpaceInfo
import app.map.offline2.MapStorageSizes
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object MapStorageSizesDefinition : Function2<Scope, DefinitionParameters, MapStorageSizes> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MapStorageSizes {
        // The cast throws ClassCastException if a_2.g does not return a CoyoteApplication.
        val app : CoyoteApplication = a_2.g(scope) as CoyoteApplication
        val mapStorageDirPath = scope.get<StoragePaths>().configDir.absolutePath
        app.getSettingsProvider().getMapSettings().getForcedMapStorageDirPath()
        // Sizes are computed for the StoragePaths config directory, passed as an absolute path.
        return DiskSpaceInfo(mapStorageDirPath, false)
    }
}
