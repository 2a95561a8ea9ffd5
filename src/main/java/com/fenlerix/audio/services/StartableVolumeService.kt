/*
 * Declares a single start call that begins the volume service.
 */
package com.fenlerix.audio.services

interface StartableVolumeService {
    fun start()
}
