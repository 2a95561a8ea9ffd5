package com.fenlerix.android.automotive.androidauto.data.securitymessage

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import com.fenlerix.android.automotive.androidauto.data.Destroyable
import com.fenlerix.android.automotive.androidauto.data.background.BackgroundState
import com.fenlerix.android.securitymessage.SecurityMessageSource
import app.routing.provider.SecurityMessage
import io.reactivex.disposables.CompositeDisposable
import log.LogDelegate

/**
 * Keeps only the newest driving security message and shows it as a CarToast once Android Auto is not in
 * the background.
 */
class AndroidAutoDrivingSecurityMessageController(
    private val carContext: CarContext,
    drivingMessageProvider: SecurityMessageSource,
    private val androidAutoLifecycleService: BackgroundState
):Destroyable {

    private var currentMessage: SecurityMessage? = null

    private val disposables = CompositeDisposable()

    init {
        // With RxJava, an error ends that subscription after it is logged, and no later messages
        // arrive.
        disposables.add(
            drivingMessageProvider.messages.subscribe(
                ::onDrivingSecurityMessage,
                {
                    LogDelegate.logWarning("Something went wrong with driving security message", it)
                }
            )
        )

        disposables.add(
            androidAutoLifecycleService.backgroundStream.subscribe(
                ::onInBackground,
                {
                    LogDelegate.logWarning("Something went wrong with in background", it)
                }
            )
        )
    }

    private fun onDrivingSecurityMessage(message: SecurityMessage) {
        // Keep the last message
        currentMessage = message

        // In the background the message is kept until backgroundStream reports false.
        dismissMessage()
    }

    /**
     * Try to dismiss the potential driving security message
     */
    private fun onInBackground(inBackground: Boolean) {
        if (!inBackground) {
            dismissMessage()
        }
    }

    /**
     * Dismiss the last driving security message if we are not in background.
     */
    private fun dismissMessage() {
        // Reads the current state rather than the stream value, so a message arriving in the
        // background waits.
        if (androidAutoLifecycleService.isBackground()) {
            return
        }

        currentMessage?.let {
            CarToast.makeText(carContext, it.message, CarToast.LENGTH_SHORT).show()
            // Cleared once handled, so a later return to the foreground does not repeat it.
            currentMessage = null
        }
    }

    override fun destroy() {
        // Once disposed, a held message is never handled.
        disposables.dispose()
    }

}
