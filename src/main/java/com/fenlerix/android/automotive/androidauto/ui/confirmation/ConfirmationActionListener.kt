package com.fenlerix.android.automotive.androidauto.ui.confirmation

import androidx.car.app.model.OnClickListener
import app.carscreen.KoinCarScreen
import com.fenlerix.android.automotive.androidauto.ui.declaration.DrasaTroScreen
import com.fenlerix.android.automotive.androidauto.ui.declaration.DeclarationResult
import com.fenlerix.android.automotive.androidauto.ui.parameters.MapDisplayParameterScreen

/**
 * Index 0 expects a ConfirmationScreen, 1 an DrasaTroScreen, and anything else a
 * MapDisplayParameterScreen. A screen of the wrong type makes the cast throw.
 */
class ConfirmationActionListener(private val screen: KoinCarScreen, private val actionIndex: Int) : OnClickListener {
    override fun onClick() {
        when (actionIndex) {
            0 -> (screen as ConfirmationScreen).onConfirmed()
            1 -> (screen as DrasaTroScreen).apply {
                this.setResult(DeclarationResult.NOT_RELEVANT)
                screenManager.pop()
            }
            else -> (screen as MapDisplayParameterScreen).onCloseClicked()
        }
    }
}
