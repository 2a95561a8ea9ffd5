package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import com.fenlerix.android.mobile.app.tracking.AdobePushTracker
import com.fenlerix.android.mobile.app.tracking.AppsFlyerTracker
import com.fenlerix.android.mobile.app.tracking.MobileTrackEnabler
import com.fenlerix.android.mobile.controllers.tracking.MobileProfileTrackerController
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.tracking.CrashlyticsSettingsController
import com.fenlerix.android.tracking.CrashlyticsTracker
import com.fenlerix.android.tracking.DefaultTrackEnabler
import com.fenlerix.android.tracking.FirebaseAnalyticsTracker
import com.fenlerix.android.tracking.TrackingEventEnum
import com.fenlerix.android.tracking.TrackingManager
import org.koin.core.module.Module
import map.position.PositionStore
import app.profile.AppProfileProvider
import app.profile.UnlockProfileProvider
import tracking.TrackingService

/**
 * Each tracker's factory adds the new instance to TrackingManager. A tracker reaches
 * TrackingManager only once something resolves it, and a tracker that nobody resolves is never
 * added.
 */
internal object TrackingModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single {
            AppsFlyerTracker(androidApplication()).also { appsFlyerTracker ->
                get<TrackingManager>().addListener(appsFlyerTracker) } }
        // Like the next four bindings, this one is created at start only when the module is.
        module.single {
            // The predicate matches exactly five events: UPGRADE_TO_PREMIUM,
            // UPGRADE_TO_PREMIUM_AFTER_TRIAL, COMPLETE_REGISTRATION, COMPLETE_REGISTRATION_B2B and
            // LOGIN. For example, LOGIN gives true and every other event gives false.
            FirebaseAnalyticsTracker({ event: TrackingEventEnum -> arrayOf(TrackingEventEnum.UPGRADE_TO_PREMIUM, TrackingEventEnum.UPGRADE_TO_PREMIUM_AFTER_TRIAL, TrackingEventEnum.COMPLETE_REGISTRATION, TrackingEventEnum.COMPLETE_REGISTRATION_B2B, TrackingEventEnum.LOGIN).contains(event) },
                androidContext()).also { firebaseAnalyticsTracker -> get<TrackingManager>().addListener(firebaseAnalyticsTracker) } }
        module.single {
            // The Crashlytics setting is read once, when this singleton is built. If it is
            // disabled then, this factory never adds the tracker, and enabling the setting later
            // does not add it here.
            CrashlyticsTracker().also { crashlyticsTracker ->
                if (get<CrashlyticsSettingsController>().isCrashlyticsEnabled()) {
                    get<TrackingManager>().addListener(crashlyticsTracker) } } }
        module.single {
            AdobePushTracker(
                androidContext(),
                get<SettingsRepositories>().userSettingsRepository)
                .also { adobePushTracker ->
                    get<TrackingManager>()
                        .addListener(
                            adobePushTracker
                        )
                }
        }
        module.single {
            // Resolving FirebaseAnalyticsTracker here also adds that tracker to TrackingManager as
            // a side effect.
            DefaultTrackEnabler(
                get<PositionStore>(),
                get<FirebaseAnalyticsTracker>()
            )
        }
        // Building MobileTrackEnabler pulls in AppsFlyerTracker, AdobePushTracker and
        // DefaultTrackEnabler, and through that FirebaseAnalyticsTracker. All four are added to
        // TrackingManager as a result. CrashlyticsTracker is not part of this chain.
        // Created at start whatever the module says, unlike the five bindings above. The trackers
        // this binding depends on therefore share its creation path.
        module.single(createdAtStart = true) {
            // The position store is resolved before the other dependencies
            val positionStore = get<PositionStore>()
            MobileTrackEnabler(
                get<DefaultTrackEnabler>(),
                get<AppsFlyerTracker>(),
                get<AdobePushTracker>(),
                positionStore
            )
        }

        // Like MobileTrackEnabler, this binding is created at start.
        module.single(createdAtStart = true) {
            MobileProfileTrackerController(
                get<AppProfileProvider>(),
                get<UnlockProfileProvider>(),
                get<TrackingService>()
            )
        }
    }
}
