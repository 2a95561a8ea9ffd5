/*
 * Builds the app's Koin dependency graph as five modules: core app objects, permissions and
 * settings, the web-service factory, consent use cases, and dialogs. Every binding is a single, so
 * Koin builds each object lazily on its first request and hands back that same instance
 * afterwards. Each bare get() is resolved by the type of the constructor parameter it fills, so
 * declaration order inside the list does not matter, but each requested type must be bound in a
 * loaded module. Casts of androidApplication() to CoyoteApplication or ICoyoteNewApplication throw
 * at resolution time if the running Application is not of that type.
 */
package com.fenlerix.android.data.repository

import app.activityrequest.ActivityRequestQueue
import app.activityrequest.RequestDispatcher
import androidx.preference.PreferenceManager
import app.callbacks.ActionHandler
import app.callbacks.BooleanCheck
import app.callbacks.BooleanConsumer
import app.callbacks.CallbackAction
import app.callbacks.ResultConsumer
import app.callbacks.ValueSupplier
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.configuration.ApplicationConfiguration
import com.fenlerix.android.jump.activity.settings.AndroidPermissionService
import com.fenlerix.android.jump.activity.settings.DefaultBluetoothPermissionHelper
import com.fenlerix.android.jump.activity.settings.DefaultSpeechRecoPermissionHelper
import com.fenlerix.android.jump.activity.settings.DefaultVehicleMicrophonePermissionHelper
import com.fenlerix.android.jump.activity.settings.OverlayPermission
import com.fenlerix.android.jump.activity.settings.PermissionRequester
import com.fenlerix.android.jump.activity.settings.SettingsOverlayPermission
import com.fenlerix.android.jump.activity.settings.SpeechRecoPermissionHelper
import com.fenlerix.android.jump.activity.settings.DefaultPermissionRequester
import com.fenlerix.android.settings.CustomerIdProvider
import com.fenlerix.android.settings.accessor.SharedPrefStorageDataAccessor
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.androidCommons.services.dialog.DialogDisplayService
import com.fenlerix.androidCommons.services.dialog.DialogService
import com.fenlerix.androidCommons.services.dialog.OverlayModalFactory
import com.fenlerix.coyote.services.permission.PermissionService
import com.fenlerix.gdpr.api.usecase.GetGDPRStatusUseCase
import com.fenlerix.gdpr.data.ConsentToggleState
import com.fenlerix.gdpr.data.GdprWsApi
import com.fenlerix.gdpr.data.RemoteConsentSender
import com.fenlerix.gdpr.data.ShouldSyncConsentSettingsRepository
import com.fenlerix.gdpr.domain.ClearConsentUseCaseImpl
import com.fenlerix.gdpr.domain.GetConsentUseCaseImpl
import com.fenlerix.gdpr.domain.GetGDPRStatusUseCaseImpl
import com.fenlerix.gdpr.domain.SendConsentToRemoteUseCase
import com.fenlerix.gdpr.domain.SetShouldSyncConsentUseCaseImpl
import com.fenlerix.gdpr.domain.ShouldSyncConsentUseCaseImpl
import com.fenlerix.gdpr.domain.SyncConsentOnChangeUseCaseImpl
import map.position.LabelProvider
import map.position.PositionSaver
import map.position.ToggleState
import app.valrilin.ValriLinImpl
import dialog.DialogFactory
import dialog.DialogHost
import dialog.DialogProvider
import app.identity.IdentityProvider
import net.ellazo.RetrofitFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.binds
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import org.koin.dsl.module
import app.prefs.PrefixedSettings
import app.prefs.SettingsStore
import app.dialog.OverlayDialogPresenter
import com.fenlerix.android.icoyote.services.myaccount.DefaultSigninInfoAccessor
import com.fenlerix.android.icoyote.services.myaccount.SigninInfoAccessor

val modules = listOf(
    module {
        // Bound under its inferred type, so the configuration is read from the application once,
        // on first request, and then cached.
        single { (androidApplication() as CoyoteApplication).applicationConfiguration }
        // This one engine instance is also the one handed to the sign-in accessor's onValueReady
        // below, so both share its state.
        single<ValriLin> { ValriLinImpl() }
        // The sign-in info the technical information page shows, read from the engine
        single<SigninInfoAccessor> { DefaultSigninInfoAccessor().apply { onValueReady(get<ValriLin>()) } }
        // Activity request queue, also under the older AsyncActivityOperationService names
        single<RequestDispatcher> {
            // The second argument is resolved by its parameter type, and the bind makes
            // get<AsyncActivityOperationService>() return this same queue object.
            ActivityRequestQueue(androidApplication() as CoyoteApplication, get())
        } bind AsyncActivityOperationService::class
    }
    ,
    module {
        // Permissions
        single<OverlayPermission> { SettingsOverlayPermission(androidApplication() as CoyoteApplication) }
        // All five get() calls are filled by AndroidPermissionService's parameter types, and the
        // package name is taken from the application at construction.
        single<PermissionService> { AndroidPermissionService(get(), get(), get(), (androidApplication() as CoyoteApplication).packageName, get(), get()) }

        // Settings (Global & Prefixed by customer)
        single<SettingsStore> { SharedPrefStorageDataAccessor(PreferenceManager.getDefaultSharedPreferences(androidContext())) }
        // CustomerIdProvider is built inline and not registered, so only this PrefixedSettings
        // instance uses it, reading the SettingsStore above.
        single { PrefixedSettings(get(), CustomerIdProvider(get())) }
        // SettingsRepositories is pulled from the graph and only its sound repository is passed
        // on.
        single<PermissionRequester> { DefaultBluetoothPermissionHelper(get(), get<SettingsRepositories>().soundSettingsRepository) }
        // Only the voice-assistant repository is passed on here.
        single<SpeechRecoPermissionHelper> { DefaultSpeechRecoPermissionHelper(get(), get<SettingsRepositories>().voiceAssistantSettingsRepository) }

        // Registered under DefaultPermissionRequester, a separate key from PermissionRequester
        // above, so get<PermissionRequester>() yields the Bluetooth helper while
        // get<DefaultPermissionRequester>() yields this microphone helper.
        single<DefaultPermissionRequester> { DefaultVehicleMicrophonePermissionHelper(get(), get<SettingsRepositories>().voiceAssistantSettingsRepository, get(), get()) }
    }

    ,module {
        // WebService
        single { RetrofitFactory((androidApplication() as ICoyoteNewApplication).webServicesConfiguration) }
    }
    ,module {
        // GDPR
        single<ToggleState> {
            // The sync-flag repository is created inline over the customer-prefixed settings and
            // is not registered, so only this toggle state holds it.
            ConsentToggleState(ShouldSyncConsentSettingsRepository(get<PrefixedSettings>()))
        }
        single<PositionSaver> {
            // initialize() runs as a side effect only when the sender is first resolved, before
            // the Retrofit API is built, and later requests reuse the cached sender without
            // calling it again.
            get<ApplicationConfiguration>().initialize()
            // createRetrofit() builds a client from the factory's configuration, and create()
            // turns GdprWsApi into the implementation the sender calls.
            RemoteConsentSender(
                salt = "YOUR_APP_ID",
                api = get<RetrofitFactory>().createRetrofit().create(GdprWsApi::class.java)
            )
        }
        // The four providers are filled by IdentityProvider's constructor parameter types.
        single<LabelProvider> { IdentityProvider(get(), get(), get(), get()) }
        // Each consent use case is bound to a generic callback interface, so consumers request it
        // by that interface and get this implementation.
        single<BooleanCheck> { ShouldSyncConsentUseCaseImpl(get()) }
        single<BooleanConsumer> { SetShouldSyncConsentUseCaseImpl(get()) }
        single<ValueSupplier> { GetConsentUseCaseImpl(get()) }
        single<CallbackAction> { SendConsentToRemoteUseCase(get(), get(), get()) }
        single<ResultConsumer> { SyncConsentOnChangeUseCaseImpl(get(), get(), get(), get()) }
        single<ActionHandler> { ClearConsentUseCaseImpl(get()) }
        // The status use case is assembled from two dependencies resolved by its parameter types.
        single<GetGDPRStatusUseCase> { GetGDPRStatusUseCaseImpl(get(), get()) }
    }

    , module {
        // dialog
        single<DialogProvider> { OverlayModalFactory(get()) }
        // One OverlayDialogPresenter instance is served as DialogHost, DialogFactory and the older DialogService.
        single<DialogHost> { OverlayDialogPresenter(androidApplication() as CoyoteApplication, get()) } binds arrayOf(DialogFactory::class, DialogService::class, DialogDisplayService::class)
    }
)
