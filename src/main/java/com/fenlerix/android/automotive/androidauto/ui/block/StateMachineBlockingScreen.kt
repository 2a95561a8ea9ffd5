package com.fenlerix.android.automotive.androidauto.ui.block

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.carscreen.KoinCarScreen
import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.inject
import app.shutdown.ShutdownListener

/**
 * A [androidx.car.app.Screen] that is shown when the user's account is already in use.
 */
class StateMachineBlockingScreen(context: CarContext) : KoinCarScreen(context) {

    /**
     * Resolved on first use, which is the close click, not at construction.
     */
    private val stateMachine: ShutdownListener by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Binding with ValriLinStopper means the ValriLin is stopped once it is bound,
     * starting when this screen is created.
     */
    init {
        (context.applicationContext as CoyoteApplication).addServiceBindingListener(ValriLinStopper)
    }

    /**
     * Draws a user message template.
     */
    override fun onGetTemplate(): Template {
        // Make a message screen.
        val paneTemplateBuilder = MessageTemplate.Builder(carContext.getString(R.string.android_auto_account_already_in_use)).apply {
            this.setTitle(carContext.getString(R.string.error))
            this.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_error)).build())
            // The close action works only while the car is parked. It resets the state machine and
            // does not finish this screen itself.
            addAction(
                    Action.Builder()
                        .setTitle(carContext.resources.getString(R.string.close))
                        .setBackgroundColor(CarColor.PRIMARY)
                        .setOnClickListener(ParkedOnlyOnClickListener.create { resetStateMachine() })
                        .build()
            )
        }
        return paneTemplateBuilder.build()
    }

    fun resetStateMachine() {
        stateMachine.reset()
    }
}
