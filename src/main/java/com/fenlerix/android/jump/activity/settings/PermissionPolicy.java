package com.fenlerix.android.jump.activity.settings;

import android.app.Activity;

/**
 * Vérification implicite de droit déjà autorisé du système Android
 */
public interface PermissionPolicy {

    /**
     * @return true si la permission est déjà accordée
     */
    boolean isPermissionGranted(SupportedPermission permission);

    /**
     * @param permission permission dangereuse à l'usage.
     * @return true s'il semblerait que l'UTILISATEUR souhaite une explication quant à l'usage de cette permission.
     */
    boolean shouldShowRationale(Activity activity, String permission);

}
