/*
 * Rx Action that, when run, pushes a StateMachineBlockingScreen for the navigation screen's car
 * context onto its screen manager.
 */
package com.fenlerix.android.automotive.androidauto.ui.navigation

import com.fenlerix.android.automotive.androidauto.ui.block.StateMachineBlockingScreen
import io.reactivex.functions.Action

class ShowBlockingScreenAction(private val screen: NavigationScreen): Action {
    override fun run() {
        screen.screenManager.push(StateMachineBlockingScreen(screen.carContext))
    }
}
