package com.fenlerix.android.automotive.androidauto.ui.navigation

import com.fenlerix.coyote.maps.services.navigation.NavigationState
import io.reactivex.functions.Function

/**
 * Adapts a lambda to an Rx Function, mapping a NavigationState to an AlertList.
 */
class NavigationStateMapper(private val function: (NavigationState) -> NavigationScreen.AlertList):
    Function<NavigationState, NavigationScreen.AlertList> {
    override fun apply(t: NavigationState): NavigationScreen.AlertList {
        return function.invoke(t)
    }

}
