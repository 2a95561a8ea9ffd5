/*
 * Shows rating dialogs and turns the user's choice into Rx results. getRatingAnswer returns a
 * Single that enqueues the rating dialog when it is subscribed, and its submit button passes
 * through onRatingSubmitted, which either offers a store redirect or emits feedback. sendRating
 * returns a Completable that shows a silent information dialog and completes once that dialog is
 * cancelled. Every dialog is built from the DialogHost builder and queued on the RequestDispatcher
 * rather than shown directly. Because the dialog is built inside create, each subscription queues
 * a new dialog.
 */
package app.config2

import analytics.GenericEvent
import app.activityrequest.RequestDispatcher
import app.measure.Duration2
import com.fenlerix.android.R
import com.fenlerix.android.mobile.models.rating.RatingAnswer
import com.fenlerix.android.mobile.models.rating.RatingAnswerModel
import com.fenlerix.androidCommons.services.dialog.DialogType
import dialog.Dialog2
import dialog.DialogHost
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import tracking.TrackingService

class RatingDialogController(
    private val asyncService: RequestDispatcher,
    private val dialogService: DialogHost,
    private val trackingService: TrackingService
)  : RatingRepository{

    companion object {

        @JvmStatic
        fun onRatingSubmitted(
            controller: RatingDialogController,
            emitter: SingleEmitter<RatingAnswerModel>,
            dialog: Dialog2
        ) {
             val rating : Float= dialog.progress
            // Only ratings strictly above 3 go to the store prompt. For example, 3.5 shows the
            // redirect dialog, while 3.0 emits FEEDBACK carrying 3.0.
            if (rating > 3) {
                val dialogBuilder = controller.dialogService.dialogBuilder
                dialogBuilder.setAnimated()
                    .setType(DialogType.INFORMATION)
                    .setMessageResource(R.string.rating_redirect_store_dialog_message)
                    .setPositiveButtonResource(R.string.ok) { emitter.onSuccess(RatingAnswerModel(RatingAnswer.MARKET)) }
                    .addButton(R.string.cancel) { emitter.onError(Throwable("Cancel -> do not display popup ever again")) }
                val redirectStoreDialog = dialogBuilder.create()
                // In the store prompt, OK emits MARKET and cancel ends the Single with an error.
                controller.asyncService.enqueueDialog(redirectStoreDialog)
            } else {
                emitter.onSuccess(
                    RatingAnswerModel(
                        RatingAnswer.FEEDBACK,
                        rating
                    )
                )
            }
        }

        @JvmStatic
        fun showRatingDialog(
            controller: RatingDialogController,
            emitter: SingleEmitter<RatingAnswerModel>
        ) {

            val ratingDialog = controller.dialogService.dialogBuilder
                .setAnimated()
                .setType(DialogType.ADD_FAVORITE)
                .setCustomLayout()
                .setTitle(R.string.rating_dialog_title)
                .setRatingWarningSubtitle()
                .setCancelable()
                .setDefaultRatingState()
                .setMessageResource(R.string.rating_dialog_main_message)
                .setPositiveButtonResource(R.string.rating_dialog_submit_button)
                  {
                      // The positive button callback receives the dialog, and the cast lets
                      // onRatingSubmitted read the rating from its progress.
                      onRatingSubmitted(
                          controller,
                          emitter,
                          it as Dialog2
                      )
                  }
                .addButton(R.string.rating_dialog_later_button) { emitter.onSuccess(RatingAnswerModel(RatingAnswer.LATER)) }
                .create()
            // Apart from this dialog's buttons and the store prompt, nothing in this method ends
            // the Single.
            controller.asyncService.enqueueDialog(ratingDialog)
        }

        @JvmStatic
        fun showRedirectStoreDialog(
            controller: RatingDialogController,
            messageTitle: Int,
            emitter: CompletableEmitter
        ) {
            // Builds a dialog with no buttons that closes after ten seconds. messageTitle is used
            // as the string resource of the message.
            val dialogBuilder = controller.dialogService.dialogBuilder
            dialogBuilder.setType(DialogType.INFORMATION)
                .setMessageResource(messageTitle)
                .clearButtons()
                .setDuration(Duration2.ofSeconds(10))
                .setSilent()
                .setOnCancel { emitter.onComplete() }
            val redirectStoreDialog = dialogBuilder.create()
            controller.asyncService.enqueueDialog(redirectStoreDialog)
        }
    }

    override fun getRatingAnswer(): Single<RatingAnswerModel> {
        // The event is tracked when getRatingAnswer is called, not when the Single is subscribed,
        // so re-subscribing shows the dialog again without a new event.
        trackingService.track(GenericEvent("Rating_popup_display"))
        return Single.create { emitter -> showRatingDialog(this, emitter) }
    }

    override fun sendRating(rating: Int): Completable {
        // The rating argument is passed on unchanged as the message resource id of the redirect
        // dialog.
        return Completable.create { emitter -> showRedirectStoreDialog(this, rating, emitter) }
    }

}
