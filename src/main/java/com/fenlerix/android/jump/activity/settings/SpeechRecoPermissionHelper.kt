package com.fenlerix.android.jump.activity.settings

import com.fenlerix.coyote.services.permission.PermissionService
import io.reactivex.Single

interface SpeechRecoPermissionHelper {
    /**
     * Asks for the speech recognition (audio recording) permission, explaining why with the given
     * message; gives the outcome.
     */
    fun requestPermission(permissionPopUpMessage: String): Single<PermissionService.PermissionRequestResult>
}
