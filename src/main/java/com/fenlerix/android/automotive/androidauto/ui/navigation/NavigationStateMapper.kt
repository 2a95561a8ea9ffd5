package com.fenlerix.android.automotive.androidauto.ui.navigation

import er.o_2

/**
 * Adapts a lambda to o_2, mapping a NavigationState to an AlertList.
 */
class NavigationStateMapper(private val function: (NavigationState) -> NavigationScreen.AlertList):
    o_2<NavigationState, NavigationScreen.AlertList> {
    override fun apply(t: NavigationState): NavigationScreen.AlertList {
        return function.invoke(t)
    }

}
