/*
 * Shows a grid of three answers to a question about the alert in currentRequest, with a close
 * action and a back header action. Every way out reports to the injected RemoteDbListener and then
 * calls showResultAndFinish: an answer, close, back, or an emission from disconnectedEvents,
 * though the emission reports nothing. showResultAndFinish disposes the subscription, shows a
 * short toast with text from ConfirmationTextFormatter and finishes the screen. The subscription
 * is opened in init, so it is live from construction until one of these exits.
 */
package com.fenlerix.android.automotive.androidauto.ui.confirmation

import alert2.AlertTypeProvider
import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.OnClickListener
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import app.carscreen.KoinCarScreen
import com.fenlerix.android.R
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService.AlertConfirmationAnswer
import io.reactivex.disposables.Disposable
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.inject
import app.timing.RemoteDbListener

/**
 * A [androidx.car.app.Screen] which displays three actions to answer a question to a warning he just received.
 */
class ConfirmationScreen(carContext: CarContext, private val currentRequest: AlertTypeProvider) : KoinCarScreen(carContext) {

    private val controller: RemoteDbListener by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val textProvider: ConfirmationTextFormatter by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val subscription: Disposable

    init {
        carContext.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback unregisters itself before acting. A second back press while the
                // screen is closing is then not handled here, so it cannot report the request
                // twice.
                remove()
                controller.onSyncStarted(currentRequest)
                showResultAndFinish(textProvider.getConfirmationTitle())
            }
        })
        // A disconnect only shows the not-answered text and finishes; unlike every other exit, it
        // calls no controller method.
        subscription = controller.disconnectedEvents()
                .subscribe { showResultAndFinish(textProvider.getConfirmationTitle()) }
    }

    override fun onGetTemplate(): Template {

        // Each tile calls the same public method that the indexed listener classes call. A tap
        // here and ConfirmationActionListener index 0 or ScreenActionListener index 1 therefore
        // share one code path.
        val item1 = GridItem.Builder()
            .setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_confirm_yes)).build())
            .setOnClickListener(OnClickListener { onConfirmed() })
            .setTitle(carContext.resources.getString(R.string.android_auto_confirmation_yes))
            .build()

        val item2 = GridItem.Builder()
            .setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_confirm_no)).build())
            .setOnClickListener(OnClickListener { onObsolete() })
            .setTitle(carContext.resources.getString(R.string.android_auto_confirmation_no))
            .build()

        val item3 = GridItem.Builder()
            .setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_confirm_maybe)).build())
            .setOnClickListener(OnClickListener { onUnknown() })
            .setTitle(carContext.resources.getString(R.string.android_auto_confirmation_i_dont_know))
            .build()


        val paneTemplateBuilder = GridTemplate.Builder().apply {
            this.setHeaderAction(Action.BACK)
            // The title is the alert profile's title and question label joined by a space.
            this.setTitle(textProvider.formatConfirmation(currentRequest))
            val rowItems = ItemList.Builder()
            rowItems.addItem(item1)
            rowItems.addItem(item2)
            rowItems.addItem(item3)
            // Insertion order sets grid order: yes, then no, then don't know.
            this.setSingleList(rowItems.build())
            val actions = ActionStrip
                    .Builder()
            actions.addAction(
                    Action.Builder()
                        .setTitle(carContext.getText(R.string.close))
                        .setOnClickListener(OnClickListener { onInterrupted() })
                        .build()
            )
            this.setActionStrip(actions.build())
        }
        return paneTemplateBuilder.build()
    }

    private fun showResultAndFinish(text: String) {
        // Disposing first stops a disconnect emitted during finishing from showing a second toast
        // and calling finish again.
        subscription.dispose()
        CarToast.makeText(carContext, text, CarToast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Same outcome as the back press, but the back callback stays registered until the screen is destroyed.
     */
    fun onInterrupted() {
        // Close reports through onSyncStarted and shows the not-answered text, exactly as the back
        // callback does.
        controller.onSyncStarted(currentRequest)
        showResultAndFinish(textProvider.getConfirmationTitle())
    }

    fun onUnknown() {
        controller.onConnected(currentRequest)
        showResultAndFinish(textProvider.formatAnswer(AlertConfirmationAnswer.UNKNOWN))
    }

    fun onObsolete() {
        // "No" is reported through onSyncFinished.
        controller.onSyncFinished(currentRequest)
        showResultAndFinish(textProvider.formatAnswer(AlertConfirmationAnswer.OBSOLETE))
    }

    fun onConfirmed() {
        // "Yes" is reported through onDisconnected.
        controller.onDisconnected(currentRequest)
        showResultAndFinish(textProvider.formatAnswer(AlertConfirmationAnswer.CONFIRMED))
    }
}
