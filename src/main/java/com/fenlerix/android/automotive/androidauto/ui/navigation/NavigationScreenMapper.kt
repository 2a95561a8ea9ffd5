package com.fenlerix.android.automotive.androidauto.ui.navigation

import io.reactivex.functions.Function

/**
 * Adapts a lambda to an Rx Function, turning one AlertList into another.
 */
class NavigationScreenMapper(private val function: (NavigationScreen.AlertList) -> NavigationScreen.AlertList):
    Function<NavigationScreen.AlertList, NavigationScreen.AlertList> {
    override fun apply(t: NavigationScreen.AlertList): NavigationScreen.AlertList {
        return function.invoke(t)
    }

}
