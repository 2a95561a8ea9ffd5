/*
 * Like ActionCallback, funnels many callback interfaces through one object: each override casts
 * target to the type its branch needs and forwards the argument. kind chooses the branch where an
 * interface has several uses, and the final branch takes every kind not listed. Single-use
 * overrides such as handleResult, test, b, onMessage, f and get ignore it. A kind paired with a
 * target of the wrong type fails with ClassCastException only when the callback runs.
 */
package com.fenlerix.android.app.alerting

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.Observer
import alertmodel.VigilanceArea
import alertview.AlertViewModel2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.k_2
import com.fenlerix.android.jump.activity.settings.SettingsActivity
import com.fenlerix.android.mobile.activity.rating.RatingFormActivity
import com.fenlerix.android.mobile.activity.galrerio.GalreRioDataAccessor
import com.fenlerix.android.mobile.activity.galrerio.old.OldGalreRioActivity
import com.fenlerix.android.mobile.activity.galrerio.playstore.PlayStoreBillingService
import com.fenlerix.android.mobile.overlay.view.AlertContainerOverlayView
import com.fenlerix.android.mobile.viewmodels.myaccount.PurchaseResultHandler
import com.fenlerix.coyote.services.permission.PermissionService
import com.fenlerix.library.common.model.alert.AlertModel
import com.fenlerix.library.common.model.destination.DestinationModel
import com.here.android.mpa.common.GeoCoordinate
import consumers.ContentCallback
import app.downloads.MapPackageItem
import favorites2.FavoriteConverter
import filters.ItemFilter
import functions.ErrorCallback
import functions.Mapper
import functions.ResultCallback
import handlers.MessageHandler
import io.reactivex.w_2
import io.reactivex.y_2
import listeners.ListenerRegistry
import livedata.StatusLiveData
import messaging.Message
import messaging.MessageSource
import app.map.offline2.MapPackage2
import app.onboarding6.RemoteOnboardingRepository
import preferences.BooleanPreferenceWatcher
import eta.factory.RouteCalculator
import servers.CountryServerUpdater
import tasks.TaskCompletion
import tasks.TaskContinuation
import tasks.TaskHandle
import alert.MapThemeResources
import viewstate.ReadableViewState
import java.util.Objects

/** Shared callback whose behaviour is chosen by [kind]; [target] is the object the chosen callback works on. */
class SwitchingCallback(val target: Any, val kind: Int) :
    Mapper,
    ContentCallback,
    ItemFilter.Condition,
    Observer<Any?>,
    y_2,
    k_2,
    ResultCallback,
    io.reactivex.d_2,
    ErrorCallback,
    MessageSource.Listener,
    TaskContinuation {

    /**
     * Settles the target completion from a finished task: success passes the task's result to
     * complete, failure passes its exception to fail, and null is always returned.
     */
    override fun handleResult(task: TaskHandle): Any? {
        val completion = target as TaskCompletion
        if (task.isSuccessful()) {
            completion.complete(task.getResult())
        } else {
            val exception = task.getException()
            // A failed task without an exception throws NullPointerException here, so fail is
            // never called with null.
            Objects.requireNonNull(exception)
            completion.fail(exception)
        }
        return null
    }

    override fun onChanged(value: Any?) {
        // Kind 5 is the only branch that reads value. Every other kind finishes the
        // OldGalreRioActivity whatever it receives.
        when (kind) {
            5 -> {
                val activity = target as RatingFormActivity
                // A null value throws on this non-null cast; false leaves the rating form open.
                val dismiss = value as Boolean
                if (dismiss) {
                    activity.onBackPressed()
                }
            }
            else -> {
                val activity = target as OldGalreRioActivity
                // Unlike ActionCallback's id 6, this path sets the try_and_buy_skipped extra and
                // finishes unconditionally.
                activity.setResult(Activity.RESULT_CANCELED, activity.intent.putExtra("try_and_buy_skipped", true))
                activity.finish()
            }
        }
    }

    /**
     * Ignores kind and keeps only values absent from the target list, comparing with equals, so a
     * duplicate of any listed element is filtered out.
     */
    override fun test(value: Any?): Boolean {
        return !(target as ArrayList<*>).contains(value)
    }

    /**
     * Kinds 2 and 14 ignore value; the rest forward it cast to a nullable type, and any kind not
     * listed recalculates the route from a GeoCoordinate.
     */
    override fun accept(value: Any?) {
        when (kind) {
            1 -> SettingsActivity.onMicrophonePermissionResult(target as SettingsActivity, value as PermissionService.PermissionRequestResult?)
            2 -> BooleanPreferenceWatcher.onSettingChanged(target as BooleanPreferenceWatcher)
            3 -> StatusLiveData.applyState(target as StatusLiveData, value as ReadableViewState<*>?)
            11 -> ListenerRegistry.notifyListeners(target as ListenerRegistry, value as Boolean?)
            12 -> (target as AlertContainerOverlayView).addAlert(value as VigilanceArea?)
            14 -> CountryServerUpdater.onCountryServerUpdated(target as CountryServerUpdater)
            15 -> AlertViewModel2.onAlertDisplayed(target as AlertViewModel2, value as Bitmap?)
            else -> RouteCalculator.recalculate(target as RouteCalculator, value as GeoCoordinate?)
        }
    }

    /**
     * Kind 0 converts an alert and every other unlisted kind builds a favourite, both through
     * non-null casts that throw on null; kind 16 accepts a null MapPackage2.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            0 -> (target as AlertEventMapper).convertAlert(value as AlertModel)
            16 -> MapPackageItem.createChild(target as MapPackageItem, value as MapPackage2?)
            else -> (target as FavoriteConverter).toFavorite(value as DestinationModel)
        }
    }

    /**
     * The billing result and purchase list are passed through unchanged, with target as the first
     * argument.
     */
    override fun b(billingResult: f_2, purchases: List<*>?) {
        PlayStoreBillingService.onPurchasesUpdated(target as w_2, billingResult, purchases)
    }

    /**
     * Forwards every message to the target handler regardless of kind.
     */
    override fun onMessage(message: Message) {
        MessageHandler.handleMessage(target as MessageHandler, message)
    }

    /**
     * Ignores kind and hands the emitter to PurchaseResultHandler.finishPurchase.
     */
    override fun f(emitter: io.reactivex.b_2) {
        PurchaseResultHandler.finishPurchase(target as PurchaseResultHandler, emitter)
    }

    /**
     * Ignores kind and always loads the default drawable from the target resources.
     */
    override fun get(): Any? {
        return (target as MapThemeResources).loadDefaultDrawable()
    }

    /**
     * Kind 6 subscribes through GalreRioDataAccessor. Every other kind loads onboarding rules.
     */
    override fun i(emitter: w_2) {
        when (kind) {
            6 -> GalreRioDataAccessor.subscribeMessage(target as GalreRioDataAccessor, emitter)
            else -> RemoteOnboardingRepository.loadRulesMessages(target as RemoteOnboardingRepository, emitter)
        }
    }
}
