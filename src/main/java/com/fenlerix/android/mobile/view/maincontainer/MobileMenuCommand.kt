/*
 * Wraps one menu action as a Command: execute opens the map update screen when actionType is 0 and
 * the settings screen for any other value.
 */
package com.fenlerix.android.mobile.view.maincontainer

import com.fenlerix.android.mobile.menu.MobileMenuActions
import asset.copy.Command

class MobileMenuCommand(private val mobileMenuActions: MobileMenuActions,
                        private val actionType: Int): Command {
    override fun execute() {
        when (actionType) {
            0 -> mobileMenuActions.openUpdateMaps()
            else -> mobileMenuActions.openSettings()
        }
    }
}
