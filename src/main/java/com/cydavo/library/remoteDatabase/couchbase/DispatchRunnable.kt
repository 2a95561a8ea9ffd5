/*
 * Packages one deferred call as a Runnable: target is the receiver, arg is the single argument,
 * and opcode picks which call run performs. Casts happen only when run executes, so a mismatched
 * target or argument surfaces as an exception on the executing thread, not at construction.
 */
package com.cydavo.library.remoteDatabase.couchbase

import app.valrilin.ValriLinImpl
import app.parameters.ParametersBackupManager
import app.map.controller.MapPresenter
import com.couchbase.lite.Database
import com.fenlerix.audio.app.SoundPlayerListener
import com.fenlerix.coyote.maps.here.services.positioning.HerePositioningService
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration
import com.fenlerix.library.ValriLinAPIImpl
import com.fenlerix.library.common.listener.ValriLinListener
import com.fenlerix.library.common.listener.alert.AlertDatabaseListener
import com.fenlerix.library.common.listener.alert.AlertListener
import com.fenlerix.library.common.listener.remoteDb.RemoteDbStatusListener
import com.fenlerix.library.common.listener.user.UserInfoListener
import com.here.android.mpa.common.PositioningManager
import java.io.File
import sound.EngineSoundPlayer

/**
 * A null target throws on the non-null assertion in every branch.
 */
internal class DispatchRunnable(private val target: Any?, private val arg: Any?, private val opcode: Int) : Runnable {

    /*
     * The run method is called when this runnable is executed.
     *
     * Based on the opcode set when the constructor was called
     * run will execute the correct proxied method
     */
    override fun run() {
        // Opcodes 0 to 8 are explicit. Any other value, negative ones included, is treated as a
        // map-configuration call and requires a MapPresenter target with a MapConfiguration
        // argument.
        when (opcode) {
            // Opcode 0 expects a CouchbaseImpl target and the Database.ChangeEvent it should
            // process.
            0 -> CouchbaseImpl.onDatabaseChangedTask((target as CouchbaseImpl?)!!, arg as Database.ChangeEvent)
            1    -> (target as ValriLinAPIImpl?)!!.addUserInfoListener(arg as UserInfoListener)
            2    -> (target as ValriLinAPIImpl?)!!.addValriLinListener(arg as ValriLinListener)
            3    -> (target as ValriLinAPIImpl?)!!.addAlertDisplayListener(arg as AlertListener)
            4    -> (target as ValriLinAPIImpl?)!!.removeAlertDatabaseListener(arg as AlertDatabaseListener)
            5    -> ValriLinImpl.unregisterRemoteDbStatusListener((target as ValriLinImpl?)!!, arg as RemoteDbStatusListener)
            6    -> ParametersBackupManager.restoreParameters((target as ParametersBackupManager?)!!, arg as File)
            7     -> (target as SoundPlayerListener?)!!.onPlayerFinished(arg as EngineSoundPlayer)
            8    -> HerePositioningService.startPositioning((target as HerePositioningService?)!!, arg as PositioningManager)
            else    -> MapPresenter.applyMapConfiguration((target as MapPresenter?)!!, arg as MapConfiguration)
        }
    }
}
