/*
 * Builds and tears down the Android Auto controllers in step with the car connection. The init
 * block subscribes to connection-state changes. A CONNECTED event creates every controller, with
 * dependencies resolved from the Koin root scope, and then starts watching a battery flag. A
 * DISCONNECTED event, or a false battery flag, destroys the controllers. The started flag keeps a
 * stop from running twice, and connectionState is written from both subscriptions and read by the
 * connection filter.
 */
@file:OptIn(org.koin.core.annotation.KoinInternal::class)

package com.fenlerix.android.automotive.androidauto.data

import androidx.car.app.CarContext
import battery.FlagSource
import com.fenlerix.android.automotive.androidauto.data.alerting.AndroidAutoRadarUpdateController
import com.fenlerix.android.automotive.androidauto.data.background.AndroidAutoBackgroundActivityManager
import com.fenlerix.android.automotive.androidauto.data.background.AndroidAutoNavNotificationController
import com.fenlerix.android.automotive.androidauto.data.map.AndroidAutoMapController
import com.fenlerix.android.automotive.androidauto.data.map.MapTypeCoordinator
import com.fenlerix.android.automotive.androidauto.data.navigation.NavigationManagerController
import com.fenlerix.android.automotive.androidauto.data.reroute.AndroidAutoRerouteNotificationController
import com.fenlerix.android.automotive.androidauto.data.securitymessage.AndroidAutoDrivingSecurityMessageController
import com.fenlerix.android.automotive.androidauto.data.tracking.MapModeTrackingController
import com.fenlerix.android.automotive.androidauto.ui.alerting.AndroidAutoAlertNotificationController
import com.fenlerix.android.automotive.androidauto.ui.daynightmode.DayNightModeController
import com.fenlerix.android.automotive.androidauto.ui.daynightmode.DayNightModeSource
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.automotive.androidauto.ui.alerting.DefaultAlertTextBuilder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import log.LogDelegate
import app.auto.alert.EngineErrorPresenter
import app.notifications.NotificationLifecycle
import app.notification.ForegroundNotificationService
import app.scope.KoinComponent
import org.koin.core.scope.Scope
import schedulers.BackgroundExecutor
import server.message.ServerMessageHandler

class AndroidAutoControllerFactory(private val carContext: CarContext,
                                   androidAutoConnector: ConnectionStateProvider,
                                   private val dayNightModeNotifier: DayNightModeSource): KoinComponent {

    /**
     * Holds the connection subscription made in init and the battery subscription added by
     * subscribeToBatteryInfo.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set by startControllers and checked by stopControllers, so destroying happens only after a
     * start.
     */
    private var started = false
    /**
     * Last state handled. It starts as UNKNOWN, so the first CONNECTED or DISCONNECTED passes the
     * filter below.
     */
    private var connectionState = ConnectionState.UNKNOWN
    /**
     * Also added to disposables, so clearing disposables disposes it too.
     */
    private var batteryDisposable: Disposable? = null

    /**
     * Filled in creation order by startControllers; stopControllers destroys the controllers in
     * that same order.
     */
    private val controllers = mutableListOf<Destroyable>()

    init {
        disposables.add(androidAutoConnector
                .connectionState
                .subscribeOn(BackgroundExecutor.scheduler())
                .filter( {it != connectionState} )
                .subscribe(
                    {
                        // Any other state, such as UNKNOWN, is only recorded in connectionState.
                        when (it) {
                            ConnectionState.CONNECTED -> {
                                startControllers()
                                // Subscribed after the controllers exist, so a false flag always
                                // has a started set to stop.
                                subscribeToBatteryInfo()
                            }
                            ConnectionState.DISCONNECTED -> {
                                stopControllers()
                            }
                            else -> {}
                        }
                        // Recorded after handling, so the filter compares the next event with this
                        // one.
                        connectionState = it
                    },
                    {
                        // Errors are only logged, and under RxJava an onError ends this
                        // subscription.
                        LogDelegate.debug("An error occurred while getting connection state ${it.message}")
                    }
                ))
    }

    private fun startControllers() {
        started = true
        // Each scope.get() resolves its dependency by the parameter type the constructor expects.
        val scope = getKoin().scopeRegistry.rootScope

        controllers.add(ShutdownCarContextObserver(carContext, scope.get()))

        controllers.add(AndroidAutoBackgroundActivityManager(scope.get(), scope.get(), scope.get(), scope.get()))
        controllers.add(AndroidAutoMapController(carContext, scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()))
        controllers.add(EngineErrorPresenter(carContext, scope.get()))
        controllers.add(MapTypeCoordinator(scope.get(), scope.get(), scope.get(), scope.get(), scope.get()))
        controllers.add(NavigationManagerController(carContext, scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()))
        controllers.add(DayNightModeController(scope.get(), dayNightModeNotifier, scope.get()))
        controllers.add(AndroidAutoNavNotificationController(carContext, scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()))
        // A new DefaultAlertTextBuilder is built here, and another one for the reroute controller,
        // rather than taken from the scope.
        controllers.add(AndroidAutoAlertNotificationController(carContext, scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), DefaultAlertTextBuilder(), scope.get(), scope.get(), scope.get()))
        // The type argument is stated so that NotificationLifecycle gets the
        // ForegroundNotificationService binding.
        controllers.add(NotificationLifecycle(scope.get<ForegroundNotificationService>()))
        controllers.add(AndroidAutoDrivingSecurityMessageController(carContext, scope.get(), scope.get()))
        controllers.add(ServerMessageHandler(carContext, scope.get()))
        controllers.add(AndroidAutoRerouteNotificationController(carContext, scope.get(),  scope.get(), scope.get(), DefaultAlertTextBuilder(), scope.get()))
        controllers.add(AndroidAutoRadarUpdateController(carContext, scope.get()))
        // The map settings repository comes from the shared SettingsRepositories object, not from
        // its own binding.
        controllers.add(MapModeTrackingController(scope.get<SettingsRepositories>().getMapSettingsRepository(), scope.get()))
    }



    private fun stopControllers() {
        // Repeated calls do nothing until the next startControllers.
        if (started) {
            started = false
            controllers.forEach { it.destroy() }
            controllers.clear()
            disposables.clear()
        }
    }

    private fun subscribeToBatteryInfo() {
        val scope: Scope = getKoin().scopeRegistry.rootScope
        // No subscribeOn is given here, so the flag is observed on whatever scheduler FlagSource
        // emits on.
        batteryDisposable = scope.get<FlagSource>().observe()
                .subscribe(
                        {
                            // A false flag is handled like a lost connection
                            if (!it) {
                                // Marking the state DISCONNECTED means a later DISCONNECTED from
                                // the connector is filtered out, while the next CONNECTED rebuilds
                                // the controllers.
                                connectionState = ConnectionState.DISCONNECTED
                                stopControllers()
                            }
                        }
                ).also { disposables.add(it) }
    }
}
