package app.audio2

import com.fenlerix.controller.AutoStartController

/**
 * Controller whose only job is to start the injected volume service.
 */
internal class VolumeServiceStarter(
    private val startableVolumeService: Startable
) : AutoStartController {
    override fun start() {
        startableVolumeService.start()
    }
}
