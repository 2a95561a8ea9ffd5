package app.audio2

import com.fenlerix.coyote.services.startup.StartupTask

/**
 * Startup task whose only job is to start the injected volume service.
 */
internal class VolumeServiceStarter(
    private val startableVolumeService: Startable
) : StartupTask {
    override fun start() {
        startableVolumeService.start()
    }
}
