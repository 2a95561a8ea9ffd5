package com.fenlerix.android.automotive.androidauto.ui.startup

import androidx.car.app.CarContext
import androidx.car.app.HostException
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.carscreen.KoinCarScreen
import app.routing.provider.RouteProvider
import app.routing.provider.SecurityMessage
import com.fenlerix.android.R
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.app.AppInitializer2
import com.fenlerix.android.automotive.androidauto.data.block.StartupCheckStateMachine
import com.fenlerix.android.automotive.androidauto.ui.block.StartupBlockingScreen
import com.fenlerix.android.automotive.androidauto.ui.navigation.NavigationScreen
import com.fenlerix.android.mobile.services.partner.OperatorSettings
import tasks.TaskRunner
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import log.LogDelegate
import org.koin.core.component.get
import org.koin.core.component.inject

class StartupScreen(context: CarContext) : KoinCarScreen(context) {

    private val stateMachineLazy = inject<StartupCheckStateMachine>()
    private val resourceFactoryLazy = inject<RouteProvider>()

    /**
     * Resolved once at construction, so the message and image shown never change while this screen
     * lives.
     */
    private val resourceProvider: SecurityMessage = resourceFactoryLazy.value.getRoute()
    /**
     * Minimum display time of the startup screen, skipped when startup has already completed.
     */
    private val startupTimer = Observable.timer(3, TimeUnit.SECONDS)
    private val disposables = CompositeDisposable()

    init {
        val startupSequenceController =
            (context.applicationContext as ICoyoteNewApplication).run {
                // The startup handler is prepared before the controller is fetched and observed.
                getStartupSequenceController().start()
                getStartupSequenceController()
            }

        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    // Each start adds a fresh subscription. combineLatest calls onStartupCheck
                    // only after every source has emitted, then again on each later state
                    // emission.
                    Lifecycle.Event.ON_START -> {
                        (startupSequenceController as AppInitializer2).start()
                        // The subscription outlives a stop, as it pops the blocking screen pushed over
                        // this one; a new start replaces it.
                        disposables.clear()

                        // Continues once the delay has elapsed (or at once if startup already completed)
                        // and the startup sequence and state machine have emitted
                        disposables.add(
                            Observable.combineLatest(
                                (if (startupSequenceController.isFinished()) Observable.just(0L) else startupTimer)
                                    .observeOn(TaskRunner.uiScheduler()),
                                startupSequenceController.getCompletable().andThen(
                                    stateMachineLazy.value.observeState().observeOn(TaskRunner.uiScheduler())
                                ),
                                BiFunction<Long, StartupCheckStateMachine.State, Unit> { remaining, state -> onStartupCheck(remaining, state) }
                            ).doOnError { LogDelegate.logWarning("Error on startup ${it.message}", it) }.subscribe({ }, { })
                        )
                    }
                    // Disposing here stops pending timers and state callbacks from reaching a
                    // destroyed screen.
                    Lifecycle.Event.ON_DESTROY -> {
                        disposables.dispose()
                    }
                    else -> {
                    }
                }
            }
        )

    }

    /**
     * Content comes only from the route resolved at construction.
     */
    override fun onGetTemplate(): Template {
            return MessageTemplate.Builder(
                resourceProvider.message
            )
                .setIcon(
                    CarIcon.Builder(
                        IconCompat.createWithResource(carContext, resourceProvider.image)
                    ).build()
                )
                .setTitle(carContext.getString(R.string.android_auto_have_a_good_trip))
                .build()
    }

    /**
     * Pushes the blocking screen matching [state] once the timeout in [remaining] is reached,
     * or the navigation screen when the startup checks are finished.
     */
    private fun onStartupCheck(remaining: Long, state: StartupCheckStateMachine.State) {
        // Any non-zero remaining value, negative included, only logs. States are acted on only
        // when it is exactly zero.
        if (remaining != 0L) {
            LogDelegate.debug("Timeout is not reached yet. We wait...")
        } else {
            // States other than GPS, LOGIN, CHECK_EXTEND and FINISHED fall through and do nothing.
            when (state) {
                StartupCheckStateMachine.State.GPS -> {
                    val title = carContext.resources.getString(R.string.onboarding_gps_allow_access)
                    val message = carContext.resources.getString(R.string.android_auto_blocking_gps_message)
                    screenManager.push(StartupBlockingScreen(carContext, title, message, R.drawable.ic_gps, state, false))
                }
                StartupCheckStateMachine.State.LOGIN -> {
                    val title = carContext.resources.getString(R.string.android_auto_blocking_login_title)
                    val message = carContext.resources.getString(R.string.android_auto_blocking_login_message)
                    screenManager.push(StartupBlockingScreen(carContext, title, message, R.drawable.ic_question, state, false))
                }
                // Of the blocking screens, only this one passes true as the last argument. The
                // message variant depends on whether the user has a partner offer.
                StartupCheckStateMachine.State.CHECK_EXTEND -> {
                    val settings = get<OperatorSettings>()
                    val title = carContext.resources.getString(R.string.android_auto_blocking_premium_title)
                    val message = carContext.resources.getString(
                        if (settings.isPartner()) R.string.android_auto_blocking_premium_message_b2b
                        else R.string.android_auto_blocking_premium_message
                    )
                    screenManager.push(StartupBlockingScreen(carContext, title, message, R.drawable.ic_info, state, true))
                }
                // The top screen is read before the navigation screen is added and removed
                // afterwards. A HostException from any of these calls is logged and not rethrown.
                StartupCheckStateMachine.State.FINISHED -> try {
                    screenManager.pop()
                    val top = screenManager.top
                    screenManager.push(NavigationScreen(carContext))
                    screenManager.remove(top)
                } catch (e: HostException) {
                    LogDelegate.logError("HostException error while changing screen", e)
                }
                else -> {
                }
            }
        }
    }
}
