package app.core

import android.content.Context
import com.fenlerix.android.service.DatabaseAssetInstaller
import com.fenlerix.coyote.services.startup.StartupTask
import log.LogDelegate

class DbInitStartupTask(private val context: Context) : StartupTask {
    override fun execute(successHandler: StartupTask.TaskSuccessHandler, failureHandler: StartupTask.TaskFailureHandler) {
        // A failed install is reported as ALERT_DB_INSTALL, which lets the startup sequence go on.
        val installer = DatabaseAssetInstaller(context, object : DatabaseAssetInstaller.InstallerCallbacks {
            override fun assetInstallationFinished(isSuccess: Boolean) {
                if (isSuccess) {
                    successHandler.onSuccess()
                } else {
                    failureHandler.onFailure(StartupTask.StartupTaskErrorType.ALERT_DB_INSTALL)
                }
            }
        })
        LogDelegate.info("start")
        // execute returns once the thread is launched; the handlers are called from the install.
        Thread({ installer.install() }, "CoyThDbInitialization").start()
    }

    /**
     * Uses the class's simple name, so renaming the class changes this value.
     */
    override fun getName(): String = DbInitStartupTask::class.java.simpleName
}
