/*
 * Broadcast intent that announces a named module being activated or deactivated. The constructor
 * fixes the action to ACTION_NAME, which createIntentFilter matches, and stores the two extras
 * that the receiver reads back with getSerializableExtra.
 */
package com.fenlerix.android.automotive;

import android.content.Intent;

/**
 * Intent used to broadcast that the auto connectivity module has been activated/deactivated
 *
 */
public class AutomotiveModuleActivationIntent extends Intent {

    public static final String ACTION_NAME = "AutomotiveModuleActivationIntent";

    public static final String MODULE_NAME_EXTRA_KEY = "moduleNameKey";
    public static final String ACTIVATION_FLAG_EXTRA_KEY = "activationKey";

    public AutomotiveModuleActivationIntent(String moduleName, boolean isEnabled) {
        super(ACTION_NAME);
        putExtra(MODULE_NAME_EXTRA_KEY, moduleName);
        putExtra(ACTIVATION_FLAG_EXTRA_KEY, isEnabled);
    }
}
