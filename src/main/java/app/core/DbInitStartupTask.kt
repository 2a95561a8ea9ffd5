package app.core

import android.content.Context
import androidx.car.app.navigation.d_2
import com.fenlerix.android.service.DatabaseAssetInstaller
import com.fenlerix.coyote.services.startup.StartupTask
import log.LogDelegate

class DbInitStartupTask(private val context: Context) : StartupTask {
    override fun start(callback: StartupTask.Callback, errorCallback: StartupTask.ErrorCallback) {
        val installer = DatabaseAssetInstaller(context,
                                               DbInitResultHandler(this, callback, errorCallback))
        LogDelegate.info("start")
        // start returns once the thread is launched. callback and errorCallback are passed only to
        // the result handler.
        Thread(d_2(installer, 9), "CoyThDbInitialization").start()
    }

    /**
     * Uses the class's simple name, so renaming the class changes this value.
     */
    override val name: String
        get() = DbInitStartupTask::class.java.simpleName
}
