/*
 * Wraps dialog prompts in RxJava types, so callers get the user's choice as a stream result. A
 * timed information message ends a Completable. The rating flow resolves a Single with the user's
 * answer. requestRating records a display event and then, on each subscription, shows a rating
 * dialog. That dialog's submit button passes the chosen rating to handleRatingResult, which either
 * opens a second dialog offering the store or resolves at once with feedback. Every dialog is
 * shown through the async activity service, and each button callback reports its answer into the
 * same emitter.
 */
package com.fenlerix.android.mobile

import com.fenlerix.android.R
import com.fenlerix.android.mobile.models.rating.RatingAnswer
import com.fenlerix.android.mobile.models.rating.RatingAnswerModel
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.androidCommons.services.dialog.DialogModel
import com.fenlerix.androidCommons.services.dialog.DialogService
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.SimpleTrackEvent
import com.fenlerix.utils.commons.Duration

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class MobileRatingDialogDisplayer(
    private val asyncService: AsyncActivityOperationService,
    private val dialogService: DialogService,
    private val trackingService: TrackingService
): RatingDialogDisplayer {

    /**
     * The Completable ends only when the cancel action fires; no other callback here touches the
     * emitter.
     */
    override fun showMessageDialog(messageResId: Int): Completable = Completable.create { emitter ->
        val dialogDataModel = dialogService.createBuilder()
            .setType(DialogType.INFORMATION)
            .setMessageRes(messageResId)
            .setNeutralButtonText("validate_button")
            .setDuration(Duration.ofSeconds(10))
            .setDismissOnTap(true)
            .setOnCancelAction { emitter.onComplete() }
            .create()
        asyncService.showDialog(dialogDataModel)
    }

    /**
     * The tracking event is sent when this method is called, not on subscription, so it is
     * recorded even if the Single is never subscribed.
     */
    override fun requestRating(): Single<RatingAnswerModel> {
        trackingService.track(SimpleTrackEvent("Rating_popup_display"))
        return Single.create { emitRatingDialog(it) }
    }

    private fun emitRatingDialog(emitter: SingleEmitter<RatingAnswerModel>) {

        // clearTimeout and setCanceledOnTouchOutside(false) keep the dialog up, and no cancel
        // action is set, so only the submit or later buttons resolve the Single.
        val ratingDialog = dialogService.createBuilder()
            .clearTimeout()
            .setType(DialogType.ADD_FAVORITE)
            .setKeepOnTop(true)
            .setTitle(R.string.rating_dialog_title)
            .setPriority(R.string.rating_dialog_warning)
            .setCanceledOnTouchOutside(false)
            .setCondition { true }
            .setMessageRes(R.string.rating_dialog_main_message)
            .setNegativeButton(R.string.rating_dialog_submit_button) { model ->
                handleRatingResult(emitter, model)
            }
            .setNeutralButton(R.string.rating_dialog_later_button) { emitter.onSuccess(RatingAnswerModel(RatingAnswer.LATER)) }
            .create()
        // show ratingDialog
        asyncService.showDialog(ratingDialog)
    }

    private fun handleRatingResult(emitter: SingleEmitter<RatingAnswerModel>, model: DialogModel){
        // For example, progress 4.0 opens the store dialog, where OK yields MARKET and cancel
        // yields DO_NOT_ANSWER; progress 3.0 or lower resolves at once as FEEDBACK with that
        // value.
        if (model.progress > 3F) {
            val ratingStoreDialog = dialogService.createBuilder()
                .clearTimeout()
                .setType(DialogType.INFORMATION)
                .setMessageRes(R.string.rating_redirect_store_dialog_message)
                .setNegativeButton(R.string.ok) { emitter.onSuccess(RatingAnswerModel(RatingAnswer.MARKET)) }
                .setNeutralButton(R.string.cancel) { emitter.onSuccess(RatingAnswerModel(RatingAnswer.DO_NOT_ANSWER)) }

            asyncService.showDialog(ratingStoreDialog.create())
        } else {
            emitter.onSuccess(RatingAnswerModel(RatingAnswer.FEEDBACK, model.progress))
        }
    }
}
