package com.fenlerix.android.automotive.mirrorlink;

/**
 * Policy of menu item, describe how item will be display :<br>
 * - ENABLE : item will be always enabled<br>
 * - DISABLE : item will be displayed like disabled<br>
 * - DISABLE_IN_DRIVE_MODE : item will be displayed like disabled in drive mode<br>
 *
 */
enum MenuItemDisplayStatePolicy {
    /**
     * Menu item enabled.
     */
    ENABLE,
    /**
     * Menu item disabled.
     */
    DISABLE,
    /**
     * Menu item disabled in drive mode.
     */
    DISABLE_IN_DRIVE_MODE
}
