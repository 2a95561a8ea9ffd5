/*
 * Applies an incoming value to a stored target, with the integer code choosing the action. The
 * actions are filling Intent extras, answering a rating, setting drawables on views or view
 * models, showing an SOS question dialog, or sending a tracking event. Both target and obj are
 * cast without checks, so the code, the target's class and the value's class must all agree.
 */
package com.fenlerix.android.jump.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.ImageView
import asset.copy.Command
import asset.copy.Consumer
import com.cydavo.library.remoteDatabase.couchbase.DispatchRunnable2
import com.fenlerix.android.R
import com.fenlerix.android.mobile.activity.galrerio.BackPressedAction
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory
import com.fenlerix.android.mobile.models.rating.RatingAnswer
import com.fenlerix.android.mobile.models.rating.RatingAnswerModel
import com.fenlerix.android.mobile.sos.SOSActivity
import com.fenlerix.android.mobile.viewmodels.alertings.MobileAlertConfirmationPanelViewModel
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel
import com.fenlerix.android.tracking.TrackingEventEnum
import com.fenlerix.android.tracking.TrackingService
import com.fenlerix.androidCommons.services.dialog.DialogType
import app.prilenix.ExternalNavigationRequest
import app.listener.NavigationRequest
import app.cytanix.putStrategyAndBackAction
import io.reactivex.w_2

class ValueConsumer(val target : Any, val targettype: Int) : Consumer {
    public override fun execute(obj: Any?) {
        when(this.targettype) {
            0 -> {
                var forecastData = this.target as ForecastData
                var intent= obj as Intent

                ForecastData.putExtras(forecastData, intent)
            }

            1 -> {
                // obj is ignored here; the target is completed with a LATER answer.
                var singleEmitter= this.target as w_2<RatingAnswerModel>

                singleEmitter.onSuccess(RatingAnswerModel(RatingAnswer.LATER))
            }

            2 -> {
                var navigationRequest= this.target as NavigationRequest
                var intent2= obj as Intent

                // The request must really be an ExternalNavigationRequest, or the cast throws; its
                // address is stored under the searchText extra.
                intent2.putExtra("searchText", (navigationRequest as ExternalNavigationRequest).getAddress())
            }

            3 -> {
                var times= this.target as ImageView
                var drawable= obj as Drawable

                // View.post queues the runnable on the view's UI thread, so the drawable may be
                // delivered from any thread.
                times.post(DispatchRunnable2(times, drawable,9))
            }

            4 -> {
                var strategy= this.target as DataAccessorStrategyFactory.Strategy
                var intent3= obj as Intent

                // Adds the strategy and a FINISH back action to the intent through the
                // putStrategyAndBackAction extension.
                intent3.putStrategyAndBackAction(strategy, BackPressedAction.FINISH)
            }

            5 -> {
                var sOSActivity= this.target as SOSActivity
                var callback= obj as Command

                // Passes obj as the callback, together with the call and cancel labels, to a
                // QUESTION-type dialog.
                ForecastService.showDialog(sOSActivity, DialogType.QUESTION, sOSActivity.getString(R.string.carglass_call_button), callback, sOSActivity.getString(R.string.cancel))
            }

            6 -> {
                var caller= this.target as MobileAlertConfirmationPanelViewModel
                var times2= obj as Drawable

                MobileAlertConfirmationPanelViewModel.updateIcon(caller, times2)
            }

            7 -> {
                var caller2= this.target as OldGalreRioViewModel
                var times3= obj as Drawable

                OldGalreRioViewModel.postIcon(caller2, times3)
            }

            else -> {
                // The roles are reversed here: the target is the event and obj is the service that
                // tracks it.
                var trackingEventEnum= this.target as TrackingEventEnum
                var trackingService= obj as TrackingService

                trackingService.trackEvent(trackingEventEnum)
            }

        }

    }

}
