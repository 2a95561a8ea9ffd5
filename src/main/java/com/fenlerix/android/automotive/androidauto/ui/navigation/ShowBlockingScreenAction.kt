package com.fenlerix.android.automotive.androidauto.ui.navigation

import com.fenlerix.android.automotive.androidauto.ui.block.StateMachineBlockingScreen
import er.a_2

/**
 * Each run builds a new StateMachineBlockingScreen from the screen's car context.
 */
class ShowBlockingScreenAction(private val screen: NavigationScreen): a_2 {
    override fun run() {
        screen.screenManager.h(StateMachineBlockingScreen(screen.carContext))
    }
}
