/*
 * Wraps one target object and forwards each implemented callback interface to a specific method on
 * it, so a single class can stand in for many small listener implementations. Every method casts
 * target to the type it needs, so an instance works only through the interface that matches its
 * target. A wrong type throws ClassCastException, and a null target throws on the non-null
 * assertion. The opcode field matters only in i and accept, where one interface method serves
 * several targets; the other methods ignore it.
 */
package com.cydavo.library.remoteDatabase.couchbase

import alert.MapThemeResources
import alerting.AlertIdProvider
import alertview.AlertViewModel2
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.car.app.model.Toggle
import app.account.UpdatingMapsItem
import app.audio2.SoundPlayerController
import app.bridge.TelemetryThread
import app.config2.RatingDialogController
import app.dialog.DialogViewModel
import app.errorlog.DeclarationSubscriptionViewModel
import app.events.BundleListener
import app.overlay3.OverlayController
import app.state.CheckPartnerEligibilityState
import app.task.TaskRunner
import app.wifi.TurnOffWifiViewModel
import bundles.BundleHandler
import callbacks.ItemFilter
import callbacks.ResultCallback
import com.couchbase.lite.Document
import com.couchbase.lite.UnsavedRevision
import com.fenlerix.android.app.StartupTaskQueue
import com.fenlerix.android.automotive.androidauto.ui.parameters.ParametersScreen
import com.fenlerix.android.mobile.activity.galrerio.playstore.PlayStoreBillingService
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.PurchaseRequest
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.old.OldLeafletWebserviceRequest
import com.fenlerix.android.mobile.services.rating.request.RatingFeedbackSender
import com.fenlerix.android.service.alerting.AlertConfirmationRequestModelWrapper
import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.coyote.maps.here.services.positioning.HerePositioningService
import com.fenlerix.coyote.model.favorites.Favorite
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.services.startup.StartupTask
import com.fenlerix.library.ValriLinSmuggler
import content.ContentCallback
import deferred.Outcome
import deferred.OutcomeContinuation
import deferred.OutcomeSource
import holders.ValueHolder
import providers.ValueSupplier
import viewstate.ReadableViewState

internal class CallbackAdapter
/**
 * Single adapter implementing several callback interfaces.
 *
 * @param opcode selects the call to make where one callback method serves several targets
 */
(private val target: Any?, private val opcode: Int) : Document.DocumentUpdater, StartupTask.ErrorListener,
    ValriLinSmuggler, Toggle.OnCheckedChangeListener, ContentCallback<Any?>, io.reactivex.y_2<Any?>,
    ValueSupplier<Any?>, TurnOffWifiViewModel.StateListener<Any?>, ResultCallback<Any?>, io.reactivex.d_2,
    AlertIdProvider, ItemFilter<Any?>, TaskRunner.Task<Any?>, BundleListener, OutcomeContinuation<Any?, Any?> {
    // Passes target as the property map, together with the unsaved revision, to
    // CouchbaseImpl.updateRevisionProperties and returns its Boolean unchanged to the document
    // updater.
    override fun update(newRev: UnsavedRevision): Boolean {
        return CouchbaseImpl.updateRevisionProperties(target as HashMap<String, Any>?, newRev)
    }

    override fun onError(errorType: StartupTask.StartupTaskErrorType) {
        (target as StartupTaskQueue?)!!.onTaskFailed(errorType)
    }

    override fun matches(inputObject: Any?): Boolean {
        // Keeps only favorites whose type equals target; any input that is not a Favorite throws
        // ClassCastException.
        return (inputObject as Favorite).type == target
    }

    override fun getAlertId(): Int {
        return (target as AlertConfirmationRequestModelWrapper?)!!.lazyId
    }

    // Uses the incoming state as the receiver, not target.
    override fun onStateChanged(currentState: Any?) {
        (currentState as CheckPartnerEligibilityState).handle()
    }

    override fun onCheckedChange(isOn: Boolean) {
        (target as ParametersScreen?)!!.onVoiceGuidanceChanged(isOn)
    }

    override fun get(): Any? {
        return (target as MapThemeResources?)!!.settingsNextPageSelector
    }

    override fun onBundle(bundle: Bundle) {
        BundleHandler.handleBundle((target as BundleHandler?)!!, bundle)
    }

    // Opcode 5 goes to the rating dialog, 8 to billing and 12 to the purchase request; every other
    // value falls through to OldLeafletWebserviceRequest.query.
    override fun i(e: io.reactivex.w_2<Any?>) {
        when (opcode) {
            5 -> (target as RatingDialogController?)!!.showRatingDialog(e)
            8 -> (target as PlayStoreBillingService?)!!.subscribeBilling(e)
            12 -> (target as PurchaseRequest?)!!.subscribePurchase(e)
            else     -> (target as OldLeafletWebserviceRequest?)!!.query(e)
        }
    }

    override fun execute(): Any? {
        return (target as ValueHolder?)!!.value()
    }

    override fun getContext(): Context {
        // Target must be the Application itself; a null target fails this non-null cast.
        return target as Application
    }

    override fun f(emitter: io.reactivex.b_2) {
        (target as RatingFeedbackSender?)!!.sendFeedback(emitter)
    }

    // Copies the finished outcome into the target source: the result on success, otherwise the
    // exception, which must be non-null or the assertion throws. Always returns null as the
    // continuation's value.
    override fun then(outcome: Outcome<Any?>): Any? {
        val source = target as OutcomeSource<Any?>
        if (outcome.isSuccessful()) {
            source.setResult(outcome.getResult())
        } else {
            source.setException(outcome.getException()!!)
        }
        return null
    }

    // Opcode table for value callbacks: t is cast separately in each case, and cases 17, 19 and
    // the default ignore it entirely. Any opcode not listed pauses HerePositioningService.
    override fun accept(t: Any?) {
        when (opcode) {
            4    -> (target as TelemetryThread?)!!.updateSpeedLimitText(t as SpeedLimit)
            // t is asserted non-null after the cast, so a null emission throws here.
            10   -> OverlayController.updateSuppressed(target as OverlayController?, (t as Boolean?)!!)
            11   -> (target as io.reactivex.subjects.a_2<Boolean>).onNext(t as Boolean)
            15   -> (target as UpdatingMapsItem?)!!.postUpdating(t as Boolean)
            // 621 is a data-binding property id
            17   -> (target as DeclarationSubscriptionViewModel?)!!.notifyPropertyChanged(621)
            18   -> (target as DialogViewModel?)!!.updateLoading(t as Boolean)
            19   -> (target as AlertViewModel2?)!!.updateEmptyState()
            20   -> {
                val controller = target as SoundPlayerController
                val state = t as ReadableViewState
                // The two checks are independent. A state with both alerts and guidance triggers
                // four priority updates, ALERT, PRODUCT and VIGILANCE first and then GUIDANCE; a
                // state with neither changes nothing.
                if (state.includesAlerts()) {
                    controller.updatePriority(SoundPlayer.SoundPriority.ALERT)
                    controller.updatePriority(SoundPlayer.SoundPriority.PRODUCT)
                    controller.updatePriority(SoundPlayer.SoundPriority.VIGILANCE)
                }
                if (state.includesGuidance()) {
                    controller.updatePriority(SoundPlayer.SoundPriority.GUIDANCE)
                }
            }
            else    -> HerePositioningService.pause((target as HerePositioningService?)!!)
        }
    }
}
