/*
 * Wipes remote database state. When getValriLin returns an engine, it resets the profiles and the
 * local remote-database profiles and then stops it. It then deletes three database directories
 * under filesDir and hands over to ApplicationTerminator.reset.
 */
package com.fenlerix.android.service.remoteDb

import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import log.LogDelegate
import app.scope.KoinComponent
import org.koin.core.component.get
import app.shutdown.ApplicationTerminator
import fr.rennorex.utils.FileHelper
import java.io.File

internal class DatabaseResetService(private val application: CoyoteApplication) : RemoteDbResettable, KoinComponent {
    override fun reset() {
        // With no engine this block is skipped, and only the file deletions and the terminator
        // reset run.
        this.application.getValriLin()?.apply {
            val resetProfilesStatus = this.resetProfiles()
            // A status of 0 is logged as OK, and any other value as wrong.
            LogDelegate.warn("Reset of the profiles went ${if(resetProfilesStatus == 0) "OK" else "wrong"}")
            val resetLocalProfilesStatus = this.resetLocalRemoteDatabaseProfiles()
            LogDelegate.warn("Reset of the local remote db profiles went ${if(resetLocalProfilesStatus == 0) "OK" else "wrong"}")
            // The service is stopped before the database files are deleted.
            stop()
        }
        FileHelper.delete(File(application.filesDir.absolutePath + "/user_profile.cblite2"))
        FileHelper.delete(File(application.filesDir.absolutePath + "/profil.cblite2"))
        FileHelper.delete(File(application.filesDir.absolutePath + "/user_stat.cblite2"))
        get<ApplicationTerminator>().reset()

    }

}
