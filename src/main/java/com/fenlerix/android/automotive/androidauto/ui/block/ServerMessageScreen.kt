/*
 * Shows a server-supplied message on the car screen with one close action. A non-blocking message
 * with a positive duration also starts an Rx timer that pops the screen once the duration has
 * elapsed. That timer is disposed either when the user closes the screen or when the screen's
 * lifecycle is destroyed. A blocking message never times out, and closing it requests an app
 * shutdown instead of a pop.
 */
package com.fenlerix.android.automotive.androidauto.ui.block

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.carscreen.KoinCarScreen
import com.fenlerix.android.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.koin.core.component.get
import app.shutdown.ShutdownListener
import tasks.TaskRunner
import server.message.ServerMessageData

class ServerMessageScreen(carContext: CarContext, private val messageData: ServerMessageData) : KoinCarScreen(carContext) {

    /**
     * Stays null when no timer was started, which is why both disposal calls use a safe call.
     */
    private var timerSubscription : Disposable? = null

    init {
        // A non-blocking message with a duration of 5000 ms pops itself after 5 seconds. A
        // blocking message, or one with a zero or negative duration, stays until closed.
        if (!messageData.isBlocking && messageData.duration.isPositive()) {
            timerSubscription = Observable
                .timer(messageData.duration.millis, TimeUnit.MILLISECONDS)
                .observeOn(TaskRunner.mainScheduler())
                .subscribe { t: Long? -> screenManager.pop() }
            // The observer is added only when a timer exists, and it stops a pending timer from
            // popping a screen that has already been destroyed.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    timerSubscription?.dispose()
                }
            })
        }
    }

    override fun onGetTemplate(): Template {
        val builder = MessageTemplate.Builder(messageData.message)
        builder.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_message_dialog)).build())
        builder.setTitle(carContext.getString(R.string.android_auto_information))
        val closeAction = Action.Builder()
        closeAction.setTitle(carContext.getResources().getString(R.string.close))
        closeAction.setBackgroundColor(CarColor.PRIMARY)
        closeAction.setOnClickListener {
            dismiss()
        }
        builder.addAction(closeAction.build())
        return builder.build()
    }

    private fun dismiss() {
        // The timer is disposed first so it cannot fire a second pop after this manual dismissal.
        timerSubscription?.dispose()
        // Blocking messages shut the app down; non-blocking ones pop only this screen.
        if (messageData.isBlocking) {
            get<ShutdownListener>().requestShutdown()
        } else {
            screenManager.pop()
        }
    }
}
