package com.fenlerix.android.jump.activity.settings

interface SpeechRecoPermissionHelper {
    /**
     * Returns nothing, so callers get no grant result from this call.
     */
    fun requestSpeechRecoPermission()
}
