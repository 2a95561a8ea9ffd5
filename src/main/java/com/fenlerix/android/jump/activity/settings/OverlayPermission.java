package com.fenlerix.android.jump.activity.settings;

/**
 * Vérification implicite du droit OVERLAY
 */
public interface OverlayPermission {

    /**
     * @return true si la permission de superposition d'affichage est accordée.
     */
    boolean isOverlayPermitted();

}
