package com.fenlerix.android.securitymessage

import android.annotation.SuppressLint
import android.app.Activity
import alert.snackbar.AlertSnackbar
import app.activity.ActivityHost
import app.core.ReceiverRegistrar
import app.measure.Duration2
import app.measure.TimePoint
import app.routing.provider.SecurityMessage
import app.routing.provider.SecurityMessageConfig
import com.fenlerix.android.app.CustomLocalBroadcastManager
import com.fenlerix.android.app.MainActivity
import com.fenlerix.android.app.broadcast.OverspeedFlashBroadcastReceiver
import com.fenlerix.android.startup_security_message.Type
import tasks.TaskRunner
import observable.Listener
import java.util.concurrent.TimeUnit

/**
 * Displays the security messages emitted by the message providers.
 * A message is shown only while the main activity is in the foreground; otherwise it is kept until the next attempt.
 */
@SuppressLint("CheckResult")
class DefaultSecurityMessagePopupService(
    drivingMessageProvider: SecurityMessageSource,
    startupSecurityMessageProvider: SecurityMessageConfig,
    private val securityMessageDisplayer: SecurityMessageHandler,
    private val androidApplicationLifecycleService: ActivityHost,
    receiverRegistrar: ReceiverRegistrar
) : SecurityMessageMarker, SecurityMessagePopupService  {
    companion object {
        /**
         * Delay before a security message is checked again: 2000 ms.
         */
        private val dismissDelayMs = Duration2.ofMillis(2000L).millis

        const val ZERO_CODE: Int = 0
    }

    // Message waiting to be displayed
    private var currentMessage: SecurityMessage? = null

    init {
        // The end of an overspeed flash is another chance to show the pending message.
        val flashListener = object : OverspeedFlashBroadcastReceiver.FlashListener {
            override fun onStopFlashing() {
                tryShowMessage()
            }

            override fun onStartFlashing(duration: Int) {
            }
        }
        val receiver = OverspeedFlashBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, flashListener)

        // The startup message becomes the pending message before any listener is added, so the
        // first attempt can already show it.
        currentMessage = startupSecurityMessageProvider.pickRandom()

        // Add a life cycle listener to display the security message after a cycle resuming
        androidApplicationLifecycleService.addListener(object : Listener<Activity> {
            override fun onStarted() {
                tryShowMessage()
            }

            override fun setType(type: Class<out Activity>) {
            }

            override fun onStopped() {}
        })

        // The second argument is passed as true.
        androidApplicationLifecycleService.registerListener(SecurityMessagePopupListener(this), true)

        drivingMessageProvider.getMessages().subscribe { message ->
            // An acknowledgement message does not replace a pending security message
            if (currentMessage?.type == Type.SECURITY && message.type == Type.ACK) {
                return@subscribe
            }

            // A message whose expiration time, in milliseconds, is already past is dropped. A null
            // expiration time means the message never expires.
            if (message.expirationTime != null && message.expirationTime!! < TimePoint.now().millis) {
                return@subscribe
            }

            // Only one message is kept. A newer message replaces the pending one even if it was
            // never shown.
            currentMessage = message
            tryShowMessage()
        }

        // receiverRegistrar must be a CustomLocalBroadcastManager; any other type throws
        // ClassCastException here.
        val filter = OverspeedFlashBroadcastReceiver.createIntentFilter()
        (receiverRegistrar as CustomLocalBroadcastManager).registerReceiver(receiver, filter)
    }

    private fun tryShowMessage() {
        currentMessage?.let { message ->
            if (isMainActivityShown()) {
                when (message.type) {
                    // Security messages are checked again after a delay
                    Type.SECURITY -> TaskRunner.get().schedule({ runDelayedCheck(this) }, dismissDelayMs, TimeUnit.MILLISECONDS)
                    else -> showCurrentMessage()
                }
            }
        }
    }

    /**
     * Looks again for a message to show, as when an activity becomes ready or a popup closes.
     */
    override fun refresh() = tryShowMessage()

    // Show messages only while the main activity is in the foreground.
    private fun isMainActivityShown() =
        androidApplicationLifecycleService.getHostActivity() is MainActivity && androidApplicationLifecycleService.isInForeground()

    private fun runDelayedCheck(securityMessagePopupService: DefaultSecurityMessagePopupService) {
        if (isMainActivityShown()) {
            securityMessagePopupService.showCurrentMessage()
        }
    }

    /**
     * The pending message is cleared only when a snackbar was created. If create returns null, the
     * message stays pending for the next attempt.
     */
    fun showCurrentMessage() {
        currentMessage?.also { message ->
            AlertSnackbar.create(androidApplicationLifecycleService, message.image, message.message)?.also {
                securityMessageDisplayer.handle(it)
                currentMessage = null
            }
        }
    }
}
