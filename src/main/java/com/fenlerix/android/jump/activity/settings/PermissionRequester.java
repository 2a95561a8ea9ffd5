package com.fenlerix.android.jump.activity.settings;

import com.fenlerix.coyote.services.permission.PermissionService;

import io.reactivex.Single;

/**
 * Sollicitation de permissions runtime.
 */
public interface PermissionRequester {

    /**
     * @return le résultat de la demande de permission
     */
    Single<PermissionService.PermissionRequestResult> requestPermission(String permission);
}
