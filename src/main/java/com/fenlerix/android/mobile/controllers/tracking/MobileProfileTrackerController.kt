package com.fenlerix.android.mobile.controllers.tracking

import android.annotation.SuppressLint

import app.profile.AppProfileProvider
import app.profile.UnlockProfileProvider

import analytics.SessionTrackProperty

import com.fenlerix.android.data.account.UnlockProfileDocument
import com.fenlerix.android.data.common.AppProfileDocument

import io.reactivex.Observable

import com.fenlerix.controller.Controller

import log.LogDelegate

import schedulers.BackgroundExecutor

import tracking.TrackingService

/**
 * Reports whether Android Auto is available as a session property, and recomputes it whenever
 * either the unlock profile or the app profile emits. combineLatest waits until both streams have
 * emitted once, then pairs the latest value of each. The work is subscribed on the background
 * scheduler. Errors are logged as warnings and then absorbed by the empty error handler.
 */
@SuppressLint("CheckResult")
class MobileProfileTrackerController(appProfileRepository: AppProfileProvider, unlockProfileRepository: UnlockProfileProvider, trackingService: TrackingService) : Controller {

    init {
        // track changes of auto-availability
        Observable.combineLatest(unlockProfileRepository.profile,
                appProfileRepository.profile,
                { unlock: UnlockProfileDocument, profile: AppProfileDocument ->
                    trackingService.trackProperty(SessionTrackProperty(when {
                        // Order matters here. A subscription that offers Android Auto always gives
                        // available. A forced profile flag gives available_gift only when the
                        // subscription does not offer it, and neither gives disabled.
                        unlock.accountSubscriptionInfo.isAndroidAutoAvailable -> "available"
                        profile.appProfileInfo.isAndroidAutoAvailableForced -> "available_gift"
                        else -> "disabled"
                    }))
                })
                .doOnError { throwable -> LogDelegate.logWarning("An error occurred while checking extend ${throwable.message}", throwable) }
                .subscribeOn(BackgroundExecutor.scheduler())
                .subscribe({ },
                            { })
    }
}
