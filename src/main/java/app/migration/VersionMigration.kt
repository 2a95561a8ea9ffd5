package app.migration

import android.content.Context

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.ValriLin

import log.LogDelegate

import app.version.AppVersion
import app.version.VersionedItem

/**
 * Versioned item whose migration is run by the application
 * once a Coyote service is available.
 */
class VersionMigration(context: Context) : VersionedItem {
    override fun getVersion(): AppVersion = AppVersion("11.2.1234")

    /**
     * The cast throws ClassCastException if the application is not a CoyoteApplication.
     */
    private val application = context.applicationContext as CoyoteApplication

    override fun onOutdated() {
        // Migration waits until the application hands over a ValriLin, though
        // executeMigration does not use the service itself.
        application.addServiceBindingListener { valriLin: ValriLin -> this.executeMigration(valriLin) }
    }

    private fun executeMigration(valriLin: ValriLin) {
        // execute Migration.
        application.performMigration()
        LogDelegate.error("Migration process executed : ${getVersion()}")
    }
}
