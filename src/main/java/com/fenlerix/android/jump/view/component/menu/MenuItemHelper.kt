/*
 * Declares a singleton object that has no members or behaviour.
 */
package com.fenlerix.android.jump.view.component.menu

object MenuItemHelper {

}
