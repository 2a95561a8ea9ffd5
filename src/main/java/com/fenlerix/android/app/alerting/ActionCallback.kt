/*
 * Routes many kinds of callback through one class: each override casts the stored target to the
 * type it expects and forwards the incoming value to a method on that type. Where one interface
 * serves several uses, id picks the branch, and the last branch catches every id not listed.
 * Overrides with a single use ignore id. The caller must pair id with a target of the matching
 * type, because a mismatch fails the cast with ClassCastException only when the callback fires.
 */
package com.fenlerix.android.app.alerting

import android.app.Activity
import androidx.lifecycle.Observer
import app.actions.CodeResolver
import alertmodel.VigilanceArea
import cleanup.CleanupTask
import com.fenlerix.android.R
import com.fenlerix.android.jump.activity.settings.DefaultVehicleMicrophonePermissionHelper
import com.fenlerix.android.jump.activity.settings.SettingsActivity
import com.fenlerix.android.mobile.activity.galrerio.old.OldGalreRioActivity
import com.fenlerix.android.mobile.overlay.view.NavScoutInfoOverlay
import com.fenlerix.android.mobile.services.login.AccountCreationRequest
import com.fenlerix.android.mobile.services.login.LoginServiceImpl
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.GalreRioAccountRepository
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.old.OldOffersRequest
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.old.OldProductsWebserviceRequest
import com.fenlerix.android.service.SpeedLimitAlerter
import com.fenlerix.audio.app.SoundManagerImpl
import com.fenlerix.audio.services.AudioFocusService
import com.fenlerix.coyote.model.favorites.Favorite
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.positioning.Position
import com.fenlerix.coyote.services.destination.Destination
import com.fenlerix.library.common.model.destination.DestinationModel
import com.fenlerix.library.common.model.guidance.GuidanceRouteDisplay
import com.fenlerix.navigation.activities.EditFavoriteActivity
import consumers.ContentCallback
import app.destination.recent2.DestinationMapper
import emission.ValueProducer
import functions.ErrorCallback
import functions.Mapper
import functions.ResultCallback
import io.reactivex.w_2
import io.reactivex.y_2
import coyote.itinerary.engine.PositionAwareItineraryRequest
import livedata.CountLiveData
import app.navigation.view.SplitNavigationView
import app.positioning.listener.PositionListener
import app.positioning.source.PositionSource
import purge.Purger
import app.task.TaskRunner
import app.bridge.TelemetryThread
import alert.MapThemeResources
import viewstate.ReadableViewState
import app.account.VolumeMenuViewModel

/** Shared callback whose behaviour is chosen by [id]; [target] is the object the chosen callback works on. */
class ActionCallback(val target: Any, val id: Int) :
    Mapper,
    PositionSource.PositionCallback,
    y_2,
    ContentCallback,
    Observer<Any?>,
    ResultCallback,
    AccountCreationRequest.AccountCreationCallback,
    PositionListener.Callback,
    ErrorCallback,
    TaskRunner.Task {

    /**
     * Id 6 reads value as a flag for OldGalreRioActivity; every other id passes it as a nullable
     * Int volume to VolumeMenuViewModel.setVolume.
     */
    override fun onChanged(value: Any?) {
        when (id) {
            6 -> {
                val activity = target as OldGalreRioActivity
                // The cast is to non-null Boolean, so a null emission throws here instead of being
                // treated as false.
                val shouldReturnToFreemiumStop = value as Boolean
                if (shouldReturnToFreemiumStop) {
                    // Only a true flag ends the activity, marking the result as cancelled and
                    // adding the freemium-stop extra to its own intent; false leaves it running.
                    activity.setResult(
                        Activity.RESULT_CANCELED,
                        activity.intent
                            .putExtra("try_and_buy_exit_to_freemium_stop", true)
                    )
                    activity.finish()
                }
            }
            else -> VolumeMenuViewModel.setVolume(target as VolumeMenuViewModel, value as Int?)
        }
    }

    /**
     * Ignores id and returns true when the favourite's destination equals the target destination,
     * so value must be a Favorite and a null value throws.
     */
    override fun test(value: Any?): Boolean {
        val destination = target as Destination
        return (value as Favorite).destination.equals(destination)
    }

    /**
     * Ids 3 and 18 and the fallback branch ignore value and only trigger the target; the others
     * pass value cast to a nullable type, so null is forwarded rather than rejected.
     */
    override fun accept(value: Any?) {
        when (id) {
            3 -> SettingsActivity.reloadSettings(target as SettingsActivity)
            4 -> CountLiveData.applyState(target as CountLiveData, value as ReadableViewState<*>?)
            5 -> TelemetryThread.insertAlert(target as TelemetryThread, value as VigilanceArea?)
            9 -> NavScoutInfoOverlay.setCountBothWays(target as NavScoutInfoOverlay, value as Boolean?)
            15 -> (target as SpeedLimitAlerter).onSpeedLimitChanged(value as SpeedLimit?)
            16 -> SoundManagerImpl.onAudioFocusChanged(target as SoundManagerImpl, value as AudioFocusService.AudioFocus?)
            18 -> EditFavoriteActivity.markModified(target as EditFavoriteActivity)
            else -> SplitNavigationView.refreshSplit(target as SplitNavigationView)
        }
    }

    /**
     * Id 0 converts a guidance route and any other id maps a DestinationModel; both casts are
     * non-null, so a null input throws.
     */
    override fun apply(value: Any?): Any? {
        return when (id) {
            0 -> (target as AlertEventMapper).convertGuidanceRoute(value as GuidanceRouteDisplay)
            else -> (target as DestinationMapper).toDestination(value as DestinationModel)
        }
    }

    /**
     * Ignores id and hands both arguments on unchanged to LoginServiceImpl.
     */
    override fun handleAccountCreation(
        result: AccountCreationRequest.AccountCreationResult,
        resolver: CodeResolver
    ) {
        LoginServiceImpl.onAccountCreationResult(target as LoginServiceImpl, result, resolver)
    }

    /**
     * The position itself is not read: any position update makes the itinerary request release its
     * resources.
     */
    override fun onPositionChanged(position: Position) {
        PositionAwareItineraryRequest.releaseResources(target as PositionAwareItineraryRequest)
    }

    /**
     * Id 22 returns whatever purge returns; every other id runs the cleanup task and returns null.
     */
    override fun execute(): Any? {
        return when (id) {
            22 -> (target as Purger).purge()
            else -> {
                CleanupTask.run(target as CleanupTask)
                null
            }
        }
    }

    /**
     * Ignores id and always loads the same map-update download drawable.
     */
    override fun get(): Any? {
        return (target as MapThemeResources).loadDrawable(R.drawable.map_update_download)
    }

    /**
     * Passes the emitter to one of five producers; any id other than 2, 8, 11 or 12 goes to
     * OldProductsWebserviceRequest.
     */
    override fun i(emitter: w_2) {
        when (id) {
            2 -> DefaultVehicleMicrophonePermissionHelper.showBluetoothPermissionDialog(target as DefaultVehicleMicrophonePermissionHelper, emitter)
            8 -> ValueProducer.produce(target as ValueProducer, emitter)
            11 -> GalreRioAccountRepository.refreshAccount(target as GalreRioAccountRepository, emitter)
            12 -> OldOffersRequest.query(target as OldOffersRequest, emitter)
            else -> OldProductsWebserviceRequest.query(target as OldProductsWebserviceRequest, emitter)
        }
    }
}
