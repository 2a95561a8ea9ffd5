package com.fenlerix.android.jump.activity.settings;

import com.fenlerix.coyote.services.permission.PermissionService;

import io.reactivex.Single;

/**
 * Service de gestion de l'OVERLAY.
 */
public interface OverlayController {
    io.reactivex.Completable startOverlay();
    /**
     * @return true si la permission de superposition ou d'affichage est accordée.
     */
    boolean isOverlayPermitted();
    /**
     * @return le résultat de la demande de permission d'OVERLAY.
     */
    Single<PermissionService.PermissionRequestResult> requestOverlayPermission();

}
