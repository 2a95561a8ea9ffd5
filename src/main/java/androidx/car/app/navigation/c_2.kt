/*
 * Bundles many callback interfaces into one object whose behaviour depends on the integer code `a`
 * and the target `b`. The methods with several branches (matches, i, k, accept) switch on `a`, and
 * any code not named falls into the last branch. All other methods ignore `a` and forward to one
 * fixed handler. Each branch casts `b`, and often the argument, to the type it expects, so an
 * instance whose code and target don't agree throws ClassCastException only when that callback
 * fires.
 */
package androidx.car.app.navigation

import alertmodel.AlertEvent
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.RemoteException
import androidx.car.app.b0_2
import androidx.car.app.serialization.Bundleable
import androidx.lifecycle.v_2
import app.icon.IconListController
import app.icon.IconPresenter
import auth.LoginDetails
import com.fenlerix.android.R
import com.fenlerix.android.dialog.DialogController
import com.fenlerix.android.geocontent.services.GeoContentAuthService
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder
import com.fenlerix.android.mobile.activity.galrerio.old.OldGalreRioActivity
import com.fenlerix.android.mobile.overlay.view.AlertContainerOverlayView
import com.fenlerix.android.mobile.services.login.LoginRequest
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.GalreRioRequest
import com.fenlerix.android.service.alerting.AlertingService
import com.fenlerix.android.data.remotedb.RemoteDbService
import com.fenlerix.coyote.model.favorites.Favorite
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.libraries.alerting.AlertEventsFromRouteCallback
import com.fenlerix.libraries.geocontent.listener.AuthRequestListener
import com.fenlerix.libraries.geocontent.model.AuthRequestReason
import com.fenlerix.libraries.geocontent.model.AuthResultEmitter
import com.fenlerix.library.common.listener.settings.SettingsListener
import com.fenlerix.library.common.model.settings.SettingsConfiguration
import com.fenlerix.navigation.activities.EditFavoriteActivity
import com.fenlerix.navigation.services.alert.RouteAlertService
import com.fenlerix.sound.OverSpeedController
import com.google.firebase.crashlytics.internal.common.a0_2
import com.google.firebase.crashlytics.internal.common.p0_2
import com.here.android.mpa.search.DiscoveryResult
import eventhandlers.EventHandler
import events.Event
import events.EventSource
import functions.ValueConsumer
import functions.ValueMapper
import functions.ValuePredicate
import iconmodel.IconUpdate
import io.reactivex.b_2
import io.reactivex.d_2
import io.reactivex.w_2
import io.reactivex.y_2
import loading.DataLoader
import placesearch.PlaceSearchService
import providers.ValueSupplier
import purchase.PurchaseObserver
import skin.DialogSkin
import tasks.AsyncResult
import tasks.ResultContinuation
import theme.ThemeResources
import toggles.ToggleHandler
import toggles.ToggleSource
import java.io.File
import java.util.Objects

// One callback object for many call sites; `a` selects the behaviour and `b` holds the target.
class c_2(@JvmField val b: Any?, @JvmField val a: Int) : b0_2, d_2, AuthRequestListener, v_2<Any?>,
    ToggleSource.Listener, y_2<Any?>, ValueConsumer<Any?>, ValueSupplier<Any?>, LoginRequest.Callback,
    SettingsListener, ValuePredicate<Any?>, AlertEventsFromRouteCallback, ValueMapper<Any?, Any?>,
    EventSource.Listener, ResultContinuation<Any?, Any?> {

    /**
     * Filters favorites: code 19 matches on type and every other code matches on name; o must be a
     * Favorite or the cast throws.
     */
    override fun matches(o: Any?): Boolean {
        return when (a) {
            19 -> {
                // A null b matches only favorites whose type is also null.
                val type = b as Favorite.FavoriteType?
                (o as Favorite).type == type
            }
            else -> {
                // The favorite's name and the name held in b are passed to a_2.l, and its result
                // is the match.
                val name = b as String?
                com.google.firebase.a_2.l((o as Favorite).name, name)
            }
        }
    }

    override fun then(task: AsyncResult): Any {
        // Throws NullPointerException when b is null, before the task is read.
        Objects.requireNonNull(b as p0_2?)
        val succeeded: Boolean
        // On success the result is cast to a0_2 and d() is called on it, then the file returned by
        // c() is deleted.
        if (task.isSuccessful()) {
            val report = task.getResult() as a0_2
            report.d()
            val file = report.c()
            // Both outcomes of the delete reach succeeded = true, so the return value follows only
            // the task outcome.
            if (file.delete()) {
                file.path
            } else {
                file.path
            }
            succeeded = true
        } else {
            // A failed task yields false; its exception is read but not rethrown.
            task.getException()
            succeeded = false
        }
        return succeeded
    }

    /**
     * Builds a two-state button background from the dialog skin's themed colours, one for the
     * not-pressed state and one for pressed.
     */
    override fun get(): Any? {
        // b must be a DialogSkin, which is read through its ThemeResources type; the null check
        // makes the !! below unable to fail.
        val resources: ThemeResources? = b as DialogSkin?
        Objects.requireNonNull(resources)
        val builder = StateListDrawableBuilder.create()
        builder.addState(
            resources!!.getThemedColor(R.color.DialogButtonBackgroundColorNotPressed),
            StateListDrawableBuilder.State.NOT_PRESSED
        )
        builder.addState(
            resources.getThemedColor(R.color.DialogButtonBackgroundColorPressed),
            StateListDrawableBuilder.State.PRESSED
        )
        return builder.build()
    }

    /**
     * Single-value source: codes 5 and 9 hand the emitter to the loader or request held in b, and
     * code 11 emits the shared preferences. Any other code emits whether b's file exists.
     */
    override fun i(emitter: w_2<Any?>) {
        when (a) {
            5 -> DataLoader.load(b as DataLoader?, emitter)
            9 -> GalreRioRequest.subscribe(b as GalreRioRequest?, emitter)
            11 -> {
                val context = b as Context
                emitter.onSuccess(context.getSharedPreferences("CoyotePrefs", Context.MODE_MULTI_PROCESS))
            }
            else -> {
                val file = b as File
                emitter.onSuccess(file.exists())
            }
        }
    }

    /**
     * Code 3 closes the activity with result -1 (Activity.RESULT_OK) only when the flag is true,
     * and false leaves it open. Other codes pass the flag, which may be null, to PurchaseObserver.
     */
    override fun k(o: Any?) {
        when (a) {
            3 -> {
                val activity = b as OldGalreRioActivity
                val purchased = o as Boolean
                if (purchased) {
                    activity.setResult(-1, Intent())
                    activity.finish()
                }
            }
            else -> PurchaseObserver.onPurchaseStateChanged(b as PurchaseObserver?, o as Boolean?)
        }
    }

    /**
     * Codes 12 and 15 ignore o and only trigger a refresh. Every unlisted code treats b as the
     * OverSpeedController and o as the new SpeedLimit.
     */
    override fun accept(o: Any?) {
        when (a) {
            7 -> (b as AlertContainerOverlayView).showAlert(o as AlertEvent?)
            12 -> AlertingService.refresh(b as AlertingService?)
            14 -> IconPresenter.onIconUpdate(b as IconPresenter?, o as IconUpdate?)
            15 -> IconListController.onIconsChanged(b as IconListController?)
            17 -> EditFavoriteActivity.onMapPointSelected(b as EditFavoriteActivity?, o as PointF?)
            else -> (b as OverSpeedController).onSpeedLimitChanged(o as SpeedLimit?)
        }
    }

    /**
     * Maps a DiscoveryResult through the PlaceSearchService in b, whatever the value of a.
     */
    override fun apply(o: Any?): Any? {
        return PlaceSearchService.mapResult(b as PlaceSearchService?, o as DiscoveryResult?)
    }

    /**
     * Here b is the trip and the argument is the host it is pushed to; a RemoteException from the
     * host call propagates to the caller.
     */
    @Throws(RemoteException::class)
    override fun b(o: Any?) {
        val trip = b as Bundleable?
        (o as INavigationHost).updateTrip(trip)
    }

    /**
     * This method and the ones after it ignore a: each casts b to its own service type and passes
     * the arguments through unchanged, so b must match the interface being invoked.
     */
    override fun onToggled(enabled: Boolean) {
        ToggleHandler.handleToggle(b as ToggleHandler?, enabled)
    }

    override fun onEvent(event: Event) {
        EventHandler.handleEvent(b as EventHandler?, event)
    }

    override fun f(emitter: b_2) {
        DialogController.onSubscribe(b as DialogController?, emitter)
    }

    override fun onLoginResult(result: LoginRequest.LoginResult, details: LoginDetails) {
        LoginService.handleLoginResult(b as LoginService?, result, details)
    }

    override fun onTokenRequested(emitter: AuthResultEmitter, reason: AuthRequestReason) {
        GeoContentAuthService.handleTokenRequest(b as GeoContentAuthService?, emitter, reason)
    }

    override fun on_settings_updated(configuration: SettingsConfiguration) {
        RemoteDbService.onSettingsUpdated(b as RemoteDbService?, configuration)
    }

    override fun result(list: List<*>) {
        RouteAlertService.onRouteAlerts(b as RouteAlertService?, list)
    }
}
