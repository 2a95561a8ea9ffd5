package com.fenlerix.android.automotive.androidauto.ui.startup

import androidx.car.app.CarContext
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.carscreen.KoinCarScreen
import app.core.StartupCallback
import app.routing.provider.RouteProvider
import app.routing.provider.SecurityMessage
import com.fenlerix.android.R
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.app.AppInitializer2
import com.fenlerix.android.automotive.androidauto.data.block.StartupCheckStateMachine
import tasks.TaskRunner
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import log.LogDelegate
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
    private val disposables = io.reactivex.disposables.a_2()

    init {
        val startupSequenceController =
            (context.applicationContext as ICoyoteNewApplication).run {
                // The startup handler is prepared before the controller is fetched and observed.
                getStartupHandler().prepare()
                getStartupSequenceController()
            }

        lifecycle.a(
            LifecycleEventObserver { _, event ->
                when (event) {
                    // Each start adds a fresh subscription. combineLatest calls StartupCallback
                    // only after every source has emitted, then again on each later state
                    // emission.
                    Lifecycle.Event.ON_START -> {
                        (startupSequenceController as AppInitializer2).hide()

                        // Continues once the delay has elapsed (or at once if startup already completed)
                        // and the startup sequence and state machine have emitted
                        disposables.b(
                            Observable.combineLatest(
                                (if (startupSequenceController.isStartupCompleted()) Observable.just(0L) else startupTimer)
                                    .observeOn(TaskRunner.uiScheduler()),
                                startupSequenceController.awaitStartup().andThen(
                                    stateMachineLazy.value.observeState().observeOn(TaskRunner.uiScheduler())
                                ),
                                StartupCallback(this, context)
                            ).doOnError { LogDelegate.logWarning("Error on startup ${it.message}", it) }.subscribe()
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
                .e(carContext.getString(R.string.android_auto_have_a_good_trip))
                .build()
    }
}
