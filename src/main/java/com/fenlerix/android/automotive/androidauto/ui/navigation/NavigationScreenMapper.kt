package com.fenlerix.android.automotive.androidauto.ui.navigation

import er.o_2

/**
 * Adapts a lambda to o_2, turning one AlertList into another.
 */
class NavigationScreenMapper(private val function: (NavigationScreen.AlertList) -> NavigationScreen.AlertList):
    o_2<NavigationScreen.AlertList, NavigationScreen.AlertList> {
    override fun apply(t: NavigationScreen.AlertList): NavigationScreen.AlertList {
        return function.invoke(t)
    }

}
