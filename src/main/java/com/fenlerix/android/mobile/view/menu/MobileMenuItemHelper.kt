/*
 * Chooses the icon for a menu entry from the entry's type, reading plain drawables and ready-made
 * drawable properties from the theme view model. Several entries get a state-list drawable
 * assembled from pressed, normal and disabled images, so the icon follows the view's state. A new
 * drawable is built on every call for those types. A null theme, a null menu item or an unhandled
 * type all give null.
 */
package com.fenlerix.android.mobile.view.menu

import android.graphics.drawable.Drawable

import com.fenlerix.android.R
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel
import com.fenlerix.coyote.model.menu.MenuItemType

fun MobileThemeViewModel?.menuItemIconDrawable(menuItemViewModel: MenuItemViewModel<MenuItemType>?) : Drawable? {
    // Without a theme view model no resources can be read, so the extension returns null before it
    // looks at the menu item.
    this ?: return null
    // A null menu item makes the subject null, which falls through to the else branch and yields
    // null.
    return when(menuItemViewModel?.getValue()) {
        // Logout and exit share the same quit icon.
        MenuItemType.LOGOUT -> menuQuitDrawable
        MenuItemType.EXIT -> menuQuitDrawable
        MenuItemType.UPDATE_MAPS -> menuUpdateMapsDrawable
        // Help is matched explicitly yet shows no icon, which is the same outcome as an unhandled
        // type.
        MenuItemType.HELP -> null
        MenuItemType.STATS -> {
            StateListDrawableBuilder.create().apply {
                // The pressed and not-pressed images are both tied to the enabled state, while the
                // disabled image is registered for the disabled state alone.
                addState(getDrawable(R.drawable.menu_stats_pressed), StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED)
                addState(getDrawable(R.drawable.menu_stats), StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED)
                addState(getDrawable(R.drawable.menu_stats_disabled), StateListDrawableBuilder.State.DISABLED)
            }.build()
        }
        MenuItemType.ACCOUNT -> {
            StateListDrawableBuilder.create().apply {
                addState(getDrawable(R.drawable.menu_account_pressed), StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED)
                addState(getDrawable(R.drawable.menu_account), StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED)
                addState(getDrawable(R.drawable.menu_account_disabled), StateListDrawableBuilder.State.DISABLED)
            }.build()
        }
        MenuItemType.SETTINGS -> {
            StateListDrawableBuilder.create().apply {
                addState(getDrawable(R.drawable.menu_settings_pressed), StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED)
                addState(getDrawable(R.drawable.menu_settings), StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED)
                addState(getDrawable(R.drawable.menu_settings_disabled), StateListDrawableBuilder.State.DISABLED)
            }.build()
        }
        MenuItemType.SOS -> {
            StateListDrawableBuilder.create().apply {
                addState(getDrawable(R.drawable.menu_sos_pressed), StateListDrawableBuilder.State.PRESSED, StateListDrawableBuilder.State.ENABLED)
                addState(getDrawable(R.drawable.menu_sos), StateListDrawableBuilder.State.NOT_PRESSED, StateListDrawableBuilder.State.ENABLED)
                addState(getDrawable(R.drawable.menu_sos_disabled), StateListDrawableBuilder.State.DISABLED)
            }.build()
        }
        MenuItemType.BLUETOOTH -> getDrawable(R.drawable.menu_bluetooth)

        // Unlike stats, account, settings and SOS, this list and the subscription one have only
        // pressed and not-pressed entries, with no enabled condition and no disabled image.
        MenuItemType.MY_OFFERS -> StateListDrawableBuilder.create().apply {
            addState(getDrawable(R.drawable.menu_my_offers_pressed), StateListDrawableBuilder.State.PRESSED)
            addState(getDrawable(R.drawable.menu_my_offers), StateListDrawableBuilder.State.NOT_PRESSED)
        }.build()
        MenuItemType.EXPERT -> getDrawable(R.drawable.menu_expert)
        MenuItemType.NAV -> getDrawable(R.drawable.quick_menu_nav)

        MenuItemType.SUBSCRIPTION -> StateListDrawableBuilder.create().apply {
            addState(getDrawable(R.drawable.menu_my_subscription_pressed), StateListDrawableBuilder.State.PRESSED)
            addState(getDrawable(R.drawable.menu_my_subscription), StateListDrawableBuilder.State.NOT_PRESSED)
        }.build()
        else -> {
            // the message is built but not logged
            "no Icon set for menu " + menuItemViewModel?.getValue()
            null
        }
    }
}
