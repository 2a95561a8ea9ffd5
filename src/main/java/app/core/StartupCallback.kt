/*
 * Bridges seven callback interfaces to one class that holds two untyped values, first and second,
 * whose real types depend on which method is invoked. Every method except apply casts both values
 * and forwards them to a static handler, covering startup retries, refresh results, item saving,
 * route preview toggles, billing purchases and GPS activation. apply drives the Android Auto
 * startup screens from a remaining time and a startup check state. A caller must pair the values
 * with the method that will be called, or the casts throw ClassCastException.
 */
package app.core

import androidx.car.app.CarContext
import androidx.car.app.HostException
import androidx.car.app.model.Toggle
import app.scope.ScopedComponent
import app.task.TaskRunner
import callbacks.BiCallback
import com.fenlerix.android.R
import com.fenlerix.android.app.StartupTaskQueue
import com.fenlerix.android.automotive.androidauto.data.block.StartupCheckStateMachine
import com.fenlerix.android.automotive.androidauto.ui.block.StartupBlockingScreen
import com.fenlerix.android.automotive.androidauto.ui.navigation.NavigationScreen
import com.fenlerix.android.automotive.androidauto.ui.routepreview.RoutePreviewOptionsScreen
import com.fenlerix.android.automotive.androidauto.ui.startup.StartupScreen
import com.fenlerix.android.mobile.activity.galrerio.playstore.PlayStoreBillingService
import com.fenlerix.android.mobile.gps.GpsActivationManager
import com.fenlerix.android.mobile.gps.GpsActivator
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.services.partner.OperatorSettings
import com.fenlerix.android.settings.model.Setting
import com.fenlerix.coyote.services.refresh.RefreshRequest
import com.fenlerix.coyote.services.refresh.RetryRefreshRequest
import com.fenlerix.coyote.services.startup.StartupTask
import io.reactivex.w_2
import io.reactivex.y_2
import log.LogDelegate
import storage.ItemStore
import tasks.CompletionListener
import tasks.TaskResult

/**
 * first and second have no fixed type; each override below casts them to the pair it expects, for
 * example StartupScreen and CarContext for apply.
 */
class StartupCallback(@JvmField val first: Any, @JvmField val second: Any) : StartupTask.Callback,
    Toggle.OnCheckedChangeListener, BiCallback, y_2, CompletionListener,
    RefreshRequest.RefreshRequestListener, TaskRunner.Task {

    /**
     * Pushes the blocking screen matching [current] once the timeout in [remaining] is reached,
     * or the navigation screen when the startup checks are finished.
     */
    override fun apply(remaining: Any, current: Any): Any {
        val screen = first as StartupScreen
        val carContext = second as CarContext
        val timeLeft = remaining as Long
        val state = current as StartupCheckStateMachine.State
        // Any nonzero remaining time, negative included, only logs; screens change only when
        // timeLeft is exactly 0.
        if (timeLeft != 0L) {
            LogDelegate.debug("Timeout is not reached yet. We wait...")
        } else {
            when (state) {
                // The GPS and LOGIN branches differ only in strings and icon, and both pass false
                // as the last StartupBlockingScreen argument, unlike CHECK_EXTEND.
                StartupCheckStateMachine.State.GPS -> {
                    val manager = screen.screenManager
                    val title = carContext.resources.getString(R.string.onboarding_gps_allow_access)
                    val message = carContext.resources.getString(R.string.android_auto_blocking_gps_message)
                    manager.h(StartupBlockingScreen(carContext, title, message, R.drawable.ic_gps, state, false))
                }
                StartupCheckStateMachine.State.LOGIN -> {
                    val manager = screen.screenManager
                    val title = carContext.resources.getString(R.string.android_auto_blocking_login_title)
                    val message = carContext.resources.getString(R.string.android_auto_blocking_login_message)
                    manager.h(StartupBlockingScreen(carContext, title, message, R.drawable.ic_question, state, false))
                }
                StartupCheckStateMachine.State.CHECK_EXTEND -> {
                    // OperatorSettings comes from the screen's own scope when the screen is a
                    // ScopedComponent, and otherwise from the Koin root scope; isPartner then
                    // picks the b2b message.
                    val settings = ((screen as? ScopedComponent)?.scope ?: screen.koin().scopeRegistry().rootScope())
                        .get(OperatorSettings::class, null, null) as OperatorSettings
                    val manager = screen.screenManager
                    val title = carContext.resources.getString(R.string.android_auto_blocking_premium_title)
                    val message = carContext.resources.getString(
                        if (settings.isPartner()) R.string.android_auto_blocking_premium_message_b2b
                        else R.string.android_auto_blocking_premium_message
                    )
                    manager.h(StartupBlockingScreen(carContext, title, message, R.drawable.ic_info, state, true))
                }
                // A HostException from any screen manager call in this sequence is logged and
                // swallowed, so apply still returns normally.
                StartupCheckStateMachine.State.FINISHED -> try {
                    screen.screenManager.g()
                    // g, c, h and l run in this order, and the value returned by c is handed to l
                    // only after h has received the NavigationScreen.
                    val marker = screen.screenManager.c()
                    val manager = screen.screenManager
                    val context = screen.carContext
                    manager.h(NavigationScreen(context))
                    screen.screenManager.l(marker)
                } catch (e: HostException) {
                    LogDelegate.error("HostException error while changing screen", e)
                }
                else -> {
                }
            }
        }
        // apply returns Unit in every branch, because its result is typed Any.
        return Unit
    }

    /**
     * Each remaining override is a one-line forwarder: it casts first and second and passes them,
     * plus any argument, to a static handler.
     */
    override fun retryStartup() {
        StartupTaskQueue.onTaskFinished(first as StartupTaskQueue, second as StartupTask)
    }

    override fun onRefreshResult(result: RefreshRequest.RefreshWSResult) {
        RetryRefreshRequest.handleResult(first as RetryRefreshRequest, second as RefreshRequest.RefreshRequestListener, result)
    }

    override fun execute(): Any? {
        // execute returns null after the save, so this task yields no value.
        ItemStore.saveAll(first as ItemStore, second as Iterable<*>)
        return null
    }

    override fun onCheckedChange(isChecked: Boolean) {
        RoutePreviewOptionsScreen.onOptionToggled(first as Setting<*>, second as RoutePreviewOptionsScreen, isChecked)
    }

    override fun i(emitter: w_2) {
        PlayStoreBillingService.purchase(first as PlayStoreBillingService, second as Product, emitter)
    }

    override fun onComplete(data: TaskResult) {
        GpsActivationManager.resolveAfterConnect(first as GpsActivationManager, second as GpsActivator.ActivationCallback, data)
    }
}
