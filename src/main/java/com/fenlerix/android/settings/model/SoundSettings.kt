/*
 * Groups the sound-related settings as typed Setting objects; BluetoothProfile pairs each profile
 * with an Int code from 0 to 3.
 */
package com.fenlerix.android.settings.model

data class SoundSettings(
    val volume: Setting<Int>,
    val soundMuteState: Setting<Boolean>,
    val soundBlockedState: Setting<Boolean>,
    val touchBeep: Setting<Boolean>,
    val bluetoothProfile: Setting<Int>,
    val hspDelay: Setting<Int>,
    val soundsDuringCall: Setting<Boolean>,
    val guidanceAnnounce : Setting<Boolean>,
    val startupBeep: Setting<Boolean>
) {
    enum class BluetoothProfile(val value: Int) {
        HSP(0),
        A2DP(1),
        UNDEFINED(2),
        HP(3)
    }
}
