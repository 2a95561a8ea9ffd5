/*
 * Wipes the local profile data. It stops the engine service if one is present, deletes three
 * profile database files under the app's files directory, and then asks the shutdown service to
 * prepare shutdown. The service repository must be a MutableServiceRepository, or the cast throws.
 */
package com.fenlerix.android.icoyote.services.remoteDb

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.androidCommons.services.shutdown.ShutdownService
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository

import fr.rennorex.utils.FileHelper

import java.io.File

class CoyoteDatabaseResetter(private val application: CoyoteApplication) : DatabaseResetter {

    override fun reset() {
        // When application.service is null, stopping is skipped, but the files are still deleted
        // and shutdown is still prepared.
        application.service?.let { service ->
            "Reset of the profiles went ${if (service.profilesResetStatus == 0) "OK" else "wrong"}"
            "Reset of the local remote db profiles went ${if (service.localRemoteDbResetStatus == 0) "OK" else "wrong"}"
            service.stop()
        }

        // Remove specific directories for iCoyote
        FileHelper.delete(File("${application.filesDir.absolutePath}/user_profile.cblite2"))
        FileHelper.delete(File("${application.filesDir.absolutePath}/profil.cblite2"))
        FileHelper.delete(File("${application.filesDir.absolutePath}/user_stat.cblite2"))

        (application.serviceRepository as MutableServiceRepository).get(ShutdownService::class.java).prepareShutdown()
    }

    companion object
}
