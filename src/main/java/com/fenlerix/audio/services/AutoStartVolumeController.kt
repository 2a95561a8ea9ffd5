package com.fenlerix.audio.services

import com.fenlerix.controller.AutoStartController

/**
 * Implementation of [AutoStartController] responsible for starting the volume service.
 * Calls [StartableVolumeService.start] when started.
 */
class AutoStartVolumeController(private val startableVolumeService: StartableVolumeService) : AutoStartController {
    /**
     * Every call is forwarded, so repeated starts reach the service each time.
     */
    override fun start() {
        startableVolumeService.start()
    }
}
