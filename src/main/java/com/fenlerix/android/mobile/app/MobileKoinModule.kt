/*
 * Declares the Koin dependency-injection modules for onboarding screens, security messages and
 * speech recognition, and merges these top-level values into one JVM facade class named
 * MobileKoinModuleKt. Each single is built once per Koin container when first requested, and each
 * viewModel is scoped to its ViewModelStoreOwner. Every get() resolves by the expected parameter
 * type when the definition runs, so declaration order does not matter. Any type not declared here
 * must be supplied by another loaded module, or resolution fails at that moment.
 */
@file:JvmMultifileClass
@file:JvmName("MobileKoinModuleKt")

package com.fenlerix.android.mobile.app

import app.securitymessage.SecurityMessageResources
import com.fenlerix.android.mobile.controllers.settings.MobilePermissionsController
import com.fenlerix.android.mobile.viewmodels.notificationpermission.NotificationPermissionViewModel
import com.fenlerix.android.mobile.viewmodels.vocalconfirmation.VocalConfirmationPermissionViewModel
import com.fenlerix.android.app.CustomLocalBroadcastManager
import com.fenlerix.android.securitymessage.DefaultDrivingMessageProvider
import com.fenlerix.android.securitymessage.DefaultSecurityMessageDisplayer
import com.fenlerix.android.securitymessage.DefaultSecurityMessagePopupService
import com.fenlerix.android.securitymessage.DrivingSecurityMessageRanker
import com.fenlerix.android.securitymessage.SecurityMessageHandler
import com.fenlerix.android.securitymessage.SecurityMessageMarker
import com.fenlerix.android.securitymessage.SecurityMessageSource
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.coyote.onboarding.OnboardingLifecycle
import com.fenlerix.recognition.domain.CoyoteSpeechToTextEngine
import com.fenlerix.recognition.domain.CoyoteSpeechToTextService
import com.fenlerix.recognition.domain.SpeechRecognizerSTTFacade
import com.fenlerix.recognition.domain.SpeechToTextEngine
import com.fenlerix.recognition.domain.SpeechToTextFacade
import com.fenlerix.recognition.domain.SpeechToTextService
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service.AlertConfirmationService
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service.SpeechVocalAlertConfirmationService
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service.VocalAlertConfirmationAdapter
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.answers.AnswerStrings
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.model.VocalConfirmationResourcesProvider
import app.viewmodel2.TriggerViewModel

val onboardingModule = module {
    // The definition is passed as a value, not a lambda, so OnboardingLifecycleFactory must itself
    // act as the Koin definition; callers must request the star-projected OnboardingLifecycle<*>
    // type.
    single<OnboardingLifecycle<*>>(definition = OnboardingLifecycleFactory)
    // Each get() is matched to a constructor parameter by type, so two parameters of the same type
    // would receive the same instance.
    viewModel { VocalConfirmationPermissionViewModel(get(), get(), get()) }
    viewModel { NotificationPermissionViewModel(get(), get()) }
    viewModel { TriggerViewModel() }
}

val securityMessageModule = module {
    // Bound only to the interface, so requesting DefaultDrivingMessageProvider by its concrete
    // type finds no definition.
    single<SecurityMessageSource> {
        DefaultDrivingMessageProvider(
            countryServerUpdateService = get(),
            drivingSecurityMessageConfig = get(),
            context = androidContext(),
        )
    }

    single<DrivingSecurityMessageRanker> {
        SecurityMessageResources()
    }

    single<SecurityMessageHandler> {
        DefaultSecurityMessageDisplayer(
            androidApplicationLifecycleService = get(),
        )
    }

    // The receiver registrar comes from a static getInstance() call rather than from Koin, so
    // overriding modules cannot replace it.
    single<SecurityMessageMarker> {
        DefaultSecurityMessagePopupService(
            drivingMessageProvider = get(),
            startupSecurityMessageProvider = get(),
            securityMessageDisplayer = get(),
            androidApplicationLifecycleService = get(),
            receiverRegistrar = CustomLocalBroadcastManager.getInstance()
        )
    }
}

val speechRecognitionModule = module {
    single<SpeechToTextFacade> {
        SpeechRecognizerSTTFacade(androidContext())
    }

    single<SpeechToTextEngine> {
        CoyoteSpeechToTextEngine(get())
    }

    single<SpeechToTextService> {
        CoyoteSpeechToTextService(get())
    }

    single<VocalConfirmationResourcesProvider> {
        // Uses the application context's Resources, so strings follow the app-level configuration
        // rather than any Activity's.
        AnswerStrings(androidContext().resources)
    }

    // The adapter is built inline and not registered, so each service instance owns its own
    // adapter.
    single<AlertConfirmationService> {
        SpeechVocalAlertConfirmationService(
            get(),
            VocalAlertConfirmationAdapter(get())
        )
    }

    // With no explicit type this binds MobilePermissionsController itself; the nested settings
    // properties are read once, when the controller is first created.
    single {
        val settingsRepositories: SettingsRepositories = get()
        MobilePermissionsController(
            androidContext(),
            get(),
            settingsRepositories.voiceAssistantSettingsRepository,
            settingsRepositories.advancedSettingsRepository.advancedSettings,
            settingsRepositories.soundSettingsRepository.settings,
            get()
        )
    }
}
