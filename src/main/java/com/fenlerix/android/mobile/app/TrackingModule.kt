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
import mapping.KoinAndroidExtensions
import app.koin.DefinitionRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import map.position.PositionStore
import app.profile.AppProfileProvider
import app.profile.UnlockProfileProvider
import scopes._Qualifier
import tracking.TrackingService

/**
 * Each tracker's factory adds the new instance to TrackingManager. A tracker reaches
 * TrackingManager only once something resolves it, and a tracker that nobody resolves is never
 * added.
 */
internal object TrackingModule : (DefinitionRegistry) -> Unit {
    override fun invoke(module: DefinitionRegistry) {
        val qualifier = _Qualifier.rootQualifier()
        val singleInstanceFactory = kotlin.Pair(module, BeanDefinition(qualifier, AppsFlyerTracker::class, null, {
            AppsFlyerTracker(this.androidApplication()).also { appsFlyerTracker ->
                (this.e(TrackingManager::class, null, null) as TrackingManager).addTracker(appsFlyerTracker) } }, Kind.Singleton, emptyList()).let { beanDefinition -> androidx.databinding.g_2.e(beanDefinition, module, KoinAndroidExtensions.mappingKey(beanDefinition.c(), null, _Qualifier.rootQualifier()), false) })
        // Like the next four bindings, this one enters singleFactories only when createdAtStart is
        // set.
        if (module.createdAtStart) {
            module.singleFactories.add(singleInstanceFactory.second)
        }
        val qualifier2 = _Qualifier.rootQualifier()
        val singleInstanceFactory2 = kotlin.Pair(module, BeanDefinition(qualifier2, FirebaseAnalyticsTracker::class, null, {
            // The predicate matches exactly five events: UPGRADE_TO_PREMIUM,
            // UPGRADE_TO_PREMIUM_AFTER_TRIAL, COMPLETE_REGISTRATION, COMPLETE_REGISTRATION_B2B and
            // LOGIN. For example, LOGIN gives true and every other event gives false.
            FirebaseAnalyticsTracker({ event: TrackingEventEnum -> kotlin.collections.q_2.M(arrayOf(TrackingEventEnum.UPGRADE_TO_PREMIUM, TrackingEventEnum.UPGRADE_TO_PREMIUM_AFTER_TRIAL, TrackingEventEnum.COMPLETE_REGISTRATION, TrackingEventEnum.COMPLETE_REGISTRATION_B2B, TrackingEventEnum.LOGIN)).contains(event) },
                this.androidContext()).also { firebaseAnalyticsTracker -> (this.e(TrackingManager::class, null, null) as TrackingManager).addTracker(firebaseAnalyticsTracker) } }, Kind.Singleton, emptyList()).let { beanDefinition -> androidx.databinding.g_2.e(beanDefinition, module, KoinAndroidExtensions.mappingKey(beanDefinition.c(), null, _Qualifier.rootQualifier()), false) })
        if (module.createdAtStart) {
            module.singleFactories.add(singleInstanceFactory2.second)
        }
        val qualifier3 = _Qualifier.rootQualifier()
        val singleInstanceFactory3 = kotlin.Pair(module, BeanDefinition(qualifier3, CrashlyticsTracker::class, null, {
            // The Crashlytics setting is read once, when this singleton is built. If it is
            // disabled then, this factory never adds the tracker, and enabling the setting later
            // does not add it here.
            CrashlyticsTracker().also { crashlyticsTracker ->
                if ((this.e(CrashlyticsSettingsController::class, null, null) as CrashlyticsSettingsController).isCrashlyticsEnabled()) {
                    (this.e(TrackingManager::class, null, null) as TrackingManager).addTracker(crashlyticsTracker) } } }, Kind.Singleton, emptyList()).let { beanDefinition ->
            androidx.databinding.g_2.e(beanDefinition, module, KoinAndroidExtensions.mappingKey(beanDefinition.c(), null, _Qualifier.rootQualifier()), false) })
        if (module.createdAtStart) {
            module.singleFactories.add(singleInstanceFactory3.second)
        }
        val qualifier4 = _Qualifier.rootQualifier()
        val singleInstanceFactory4 = kotlin.Pair(module, BeanDefinition(qualifier4, AdobePushTracker::class, null, {
            AdobePushTracker(
                this.androidContext(),
                (this.e(SettingsRepositories::class, null, null) as SettingsRepositories).userSettingsRepository)
                .also { adobePushTracker ->
                    (this.e(TrackingManager::class, null, null) as TrackingManager)
                        .addTracker(
                            adobePushTracker
                        )
                }
        }, Kind.Singleton, emptyList()).let { beanDefinition -> androidx.databinding.g_2.e(beanDefinition, module, KoinAndroidExtensions.mappingKey(beanDefinition.c(), null, _Qualifier.rootQualifier()), false) })
        if (module.createdAtStart) {
            module.singleFactories.add(singleInstanceFactory4.second)
        }
        val qualifier5 = _Qualifier.rootQualifier()
        val singleInstanceFactory5 = kotlin.Pair(module, BeanDefinition(qualifier5, DefaultTrackEnabler::class, null, {
            // Resolving FirebaseAnalyticsTracker here also adds that tracker to TrackingManager as
            // a side effect.
            DefaultTrackEnabler(
                this.e(PositionStore::class, null, null) as PositionStore,
                this.e(FirebaseAnalyticsTracker::class, null, null) as FirebaseAnalyticsTracker
            )
        }, Kind.Singleton, emptyList()).let { beanDefinition -> androidx.databinding.g_2.e(beanDefinition, module, KoinAndroidExtensions.mappingKey(beanDefinition.c(), null, _Qualifier.rootQualifier()), false) })
        if (module.createdAtStart) {
            module.singleFactories.add(singleInstanceFactory5.second)
        }
        val qualifier6 = _Qualifier.rootQualifier()
        val typeQ = MobileTrackEnabler::class
        // Building MobileTrackEnabler pulls in AppsFlyerTracker, AdobePushTracker and
        // DefaultTrackEnabler, and through that FirebaseAnalyticsTracker. All four are added to
        // TrackingManager as a result. CrashlyticsTracker is not part of this chain.
        val singleInstanceFactory6 = kotlin.Pair(module, BeanDefinition(qualifier6, typeQ, null, {
            // The position store is resolved before the other dependencies
            val positionStore = this.e(PositionStore::class, null, null) as PositionStore
            MobileTrackEnabler(
                this.e(DefaultTrackEnabler::class, null, null) as DefaultTrackEnabler,
                this.e(AppsFlyerTracker::class, null, null) as AppsFlyerTracker,
                this.e(AdobePushTracker::class, null, null) as AdobePushTracker,
                positionStore
            )
        }, Kind.Singleton, emptyList()).let { beanDefinition -> androidx.databinding.g_2.e(beanDefinition, module, KoinAndroidExtensions.mappingKey(beanDefinition.c(), null, _Qualifier.rootQualifier()), false) })
        // Added to singleFactories whatever createdAtStart says, unlike the five bindings above.
        // The trackers this binding depends on therefore share its creation path.
        module.singleFactories.add(singleInstanceFactory6.second)


        val qualifier7 = _Qualifier.rootQualifier()
        val singleInstanceFactory7 = kotlin.Pair(module, BeanDefinition(qualifier7, MobileProfileTrackerController::class, null, {
            MobileProfileTrackerController(
                this.e(AppProfileProvider::class, null, null) as AppProfileProvider,
                this.e(UnlockProfileProvider::class, null, null) as UnlockProfileProvider,
                this.e(TrackingService::class, null, null) as TrackingService
            )
        }, Kind.Singleton, emptyList()).let { beanDefinition -> androidx.databinding.g_2.e(beanDefinition, module, KoinAndroidExtensions.mappingKey(beanDefinition.c(), null, _Qualifier.rootQualifier()), false) })
        // Like MobileTrackEnabler, this binding ignores createdAtStart.
        module.singleFactories.add(singleInstanceFactory7.second)
    }
}
