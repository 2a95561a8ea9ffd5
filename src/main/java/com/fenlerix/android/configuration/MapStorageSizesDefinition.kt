/*
 * Supplies MapStorageSizes as a DiskSpaceInfo rooted at the absolute path of
 * StoragePaths.configDir. The storage paths come from the Koin scope, and the definition
 * parameters are not used.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import app.core.StoragePaths
import app.downloads.DiskSpaceInfo
import app.map.offline2.MapStorageSizes
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object MapStorageSizesDefinition : Function2<Scope, DefinitionParameters, MapStorageSizes> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MapStorageSizes {
        // The cast throws ClassCastException if androidApplication() does not return a CoyoteApplication.
        val app : CoyoteApplication = scope.androidApplication() as CoyoteApplication
        // The absolute path is taken, so DiskSpaceInfo gets a full path to the directory and not a
        // relative one.
        val mapStorageDirPath = scope.get<StoragePaths>().configDir.absolutePath
        return DiskSpaceInfo(mapStorageDirPath, false)
    }
}
