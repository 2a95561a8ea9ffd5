/*
 * Runs one Android Auto session: it registers itself and its CarContext in Koin, publishes
 * connection-state and dark-mode streams, and picks the first screen from startup progress. A
 * lifecycle observer emits CONNECTED on ON_CREATE and DISCONNECTED on ON_DESTROY. Both
 * onCreateScreen and onNewIntent store the "q" query of a navigate intent in the shared search
 * text. They also forward reroute accept or reject actions to the reroute source.
 */
package com.fenlerix.android.automotive.androidauto.data

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.Session
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.dortatec.NavigationListener
import app.destinationsearch.SearchTextStore
import session.SessionStreams
import analytics.NamedValueProperty
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.app.AppInitializer2
import com.fenlerix.android.automotive.androidauto.data.block.StartupCheckStateMachine
import com.fenlerix.android.automotive.androidauto.data.reroute.RerouteEventSource
import com.fenlerix.android.automotive.androidauto.ui.daynightmode.DayNightModeSource
import com.fenlerix.android.automotive.androidauto.ui.navigation.NavigationScreen
import com.fenlerix.android.automotive.androidauto.ui.startup.StartupScreen
import com.fenlerix.android.tracking.CrashlyticsTracker
import com.fenlerix.android.tracking.TrackingApplicationInfoEnum
import com.fenlerix.logger.LogCategory
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlin.LazyThreadSafetyMode
import app.shutdown.ShutdownListener
import log.LogDelegate
import tracking.TrackingService
import app.scope.KoinComponent
import org.koin.core.component.get

/**
 * Un session (androidx.car.app.Session) représente une instance de l'application sur l'écran du AA
 */
class CoyoteCarAppSession :
    Session(),
    KoinComponent,
    ConnectionStateProvider,
    DayNightModeSource,
    SessionStreams {

    /**
     * Each dependency is fetched from Koin on first access, not when the session is constructed.
     */
    private val startupStateMachine: StartupCheckStateMachine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<StartupCheckStateMachine>() }
    private val navigationHandler: NavigationListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NavigationListener>() }
    private val intentRouter: SearchTextStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SearchTextStore>() }
    private val trackingService: CrashlyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CrashlyticsTracker>() }
    private val rerouteController: RerouteEventSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {get<RerouteEventSource>()}

    /**
     * The BehaviorSubject replays the latest state to late subscribers, and emits nothing before
     * ON_CREATE.
     */
    val connectionStateSubject: BehaviorSubject<ConnectionState> = BehaviorSubject.create()
    /**
     * Stays empty until the first onCarConfigurationChanged call.
     */
    private val configurationSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Read by the ON_DESTROY handler to decide whether to request an app shutdown.
     */
    var isConnected: Boolean = false
        private set
    private val eventTracker: TrackingService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<TrackingService>()
    }

    init {
        // Registers the context and this session so that later Koin lookups of CarContext or
        // SessionStreams resolve to this instance.
        getKoin().declare(carContext)
        getKoin().declare(this, secondaryTypes = listOf(SessionStreams::class))
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
                LogDelegate.log(
                    LogCategory.CRASH_LOG,
                    "${CoyoteCarAppSession::class.simpleName}methode= onStateChanged: Lifecycle.Event= $event",
                )
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // The car's API level is logged and sent to tracking as a string property.
                        val d = carContext.carAppApiLevel
                        LogDelegate.debug("Car API level = $d")
                        eventTracker.trackProperty(NamedValueProperty(TrackingApplicationInfoEnum.ANDROID_AUTO_CAR_API_LEVEL_PROPERTY.key, d.toString()))
                        connectionStateSubject.onNext(ConnectionState.CONNECTED)
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        connectionStateSubject.onNext(ConnectionState.DISCONNECTED)
                        // The app is shut down only if onConnectionChanged never set isConnected
                        // to true.
                        if (!isConnected) {
                            // Reached when onConnectionChanged was never called or was last called
                            // with false.
                            get<ShutdownListener>().requestShutdown()
                        }
                    }
                    else -> {
                        // rien
                    }
                }
            })
        AndroidAutoControllerFactory(carContext, this, this)
    }

    override fun getConnectionState(): Observable<ConnectionState> = connectionStateSubject
    override fun getDayNightModeStream(): Observable<Boolean> = configurationSubject

    private fun parseQuery(intent: Intent): String? {
        return Uri.parse("http:///" + intent.dataString).getQueryParameter("q")
    }

    private fun handleRerouteIntent(intent: Intent) {
        // A null or unknown action falls to the else branch and is ignored.
        when (intent.action) {
            "com.fenlerix.navigation.INTENT_ACTION_NAV_NOTIFICATION_ACCEPT_REROUTE" ->{
                rerouteController.clearReroute()
            }
            "com.fenlerix.navigation.INTENT_ACTION_NAV_NOTIFICATION_REJECT_REROUTE" ->{
                rerouteController.stopReroute()
            }
            else ->{
                // nothing
            }
        }
    }

    fun onConnectionChanged(connected: Boolean) {
        // Set before finishing the car app so that the ON_DESTROY handler sees the new value. True
        // skips the shutdown request there; false keeps it.
        isConnected = connected
        // The surface callback is cleared before the app is finished.
        carContext.getCarService(AppManager::class.java).setSurfaceCallback(null)
        carContext.finishCarApp()
    }

    override fun onCarConfigurationChanged(newConfiguration: Configuration) {
        // The value comes from carContext.isDarkMode, not from newConfiguration.
        configurationSubject.onNext(carContext.isDarkMode)
    }

    override fun onCreateScreen(intent: Intent): Screen {
        LogDelegate.info("Android Auto connected.")

        when {
            CarContext.ACTION_NAVIGATE == intent.action -> {
                LogDelegate.info("onCreateScreen: NAVIGATE")
                intentRouter.text = parseQuery(intent)
            }
        }
        handleRerouteIntent(intent)

        val app = carContext.applicationContext
        (app as ICoyoteNewApplication).startupSequenceController.start()
        val controller = app.startupSequenceController

        startupStateMachine.start()

        // Both startup sequences must have finished to go straight to navigation. If either is
        // still running, the waiting screen is shown.
        if ((controller as AppInitializer2).isFinished() && startupStateMachine.isFinished()) {
            LogDelegate.info("Startup is finished -> going to navigation")
            return NavigationScreen(carContext)
        }
        LogDelegate.info("Startup is not finished -> going to waiting screen")
        return StartupScreen(carContext)
    }

    override fun onNewIntent(intent: Intent) {
        LogDelegate.info("Android Auto resumed.")
        when {
            CarContext.ACTION_NAVIGATE == intent.action -> {
                LogDelegate.info("onNewIntent: NAVIGATE")
                intentRouter.text = parseQuery(intent)
                val handler = navigationHandler
                val context = carContext
                // lecture du texte avant l'appel au handler
                intentRouter.text
                // Runs after the new query has been stored, so the search text already holds it
                // when navigation is stopped.
                handler.stopNavigation(context)
            }
        }
        // Reroute actions are handled even when the intent is not a navigate intent.
        handleRerouteIntent(intent)
    }
}
