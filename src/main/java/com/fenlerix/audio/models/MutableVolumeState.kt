/*
 * Holds volume values that callers set directly; only the min and max checks are derived, by
 * comparing volumeLevel with bounds fixed at construction.
 */
package com.fenlerix.audio.models

/**
 * Implementation of [VolumeState] that can be changed.
 */
class MutableVolumeState(private val minVolumeLevel: Int, private val maxVolumeLevel: Int) : VolumeState {
    override var isSystemMuted: Boolean = false
    override var volumeFactor: Float = 1.0f
    override val isAvailable: Boolean
        get() = true

    override var volumeLevel: Int = 0
    override var isMuted: Boolean = false
    override var volumeStep: Int = 0

    /**
     * Inclusive bound: with minVolumeLevel 0, a level of 0 already counts as minimum.
     */
    override val isMinVolume: Boolean
        get() = volumeLevel <= minVolumeLevel
    override val isMaxVolume: Boolean
        get() = volumeLevel >= maxVolumeLevel
}
