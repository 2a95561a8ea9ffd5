package com.fenlerix.audio.models

interface VolumeState {
    /**
     * Whether the track is muted.
     */
    val isMuted: Boolean

    /**
     * Separate from isMuted; DefaultAudioRuler checks this flag only for GUIDANCE.
     */
    val isSystemMuted: Boolean

    /**
     * Normalized volume level.
     */
    val volumeLevel: Int

    /**
     * Additional volume factor.
     */
    val volumeFactor: Float

    /**
     * Volume step.
     */
    val volumeStep: Int

    /**
     * Returns whether the current volume is at the lowest possible value.
     */
    val isMinVolume: Boolean

    /**
     * Returns whether the current volume is at the highest possible value.
     */
    val isMaxVolume: Boolean

    /**
     * Whether the volume is available.
     */
    val isAvailable: Boolean
}
