/*
 * Runs the Android Auto startup checks (login, GPS and an account "extend" check) as a queue of
 * pending tasks and publishes the current step through a state stream. start() first removes
 * checks that are already met. It then registers a login callback, a permission subscription and a
 * combined profile subscription for the checks that remain. Each of these removes its task when
 * met and calls proceedToNextTask, which publishes the state for the first remaining task. Once
 * the queue is empty the state becomes FINISHED and all listeners are released.
 */
package com.fenlerix.android.automotive.androidauto.data.block

import analytics.SpecialOriginEvent
import app.actions.CodeResolver
import app.notifications.BooleanSource
import app.profile.AppProfileProvider
import app.profile.UnlockProfileProvider
import com.fenlerix.android.data.account.AccountType
import com.fenlerix.android.data.account.UnlockProfileDocument
import com.fenlerix.android.data.common.AppProfileDocument
import com.fenlerix.android.mobile.services.login.LoginService
import log.LogDelegate
import com.fenlerix.coyote.services.permission.PermissionService
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import tracking.TrackingService

class AndroidAutoStartupCheckStateMachine(private val permissionService: PermissionService,
                                          private val loginService: LoginService,
                                          private val unlockProfileRepository: UnlockProfileProvider,
                                          private val appProfileRepository: AppProfileProvider,
                                          private val trackingService: TrackingService) : StartupCheckStateMachine,
                                                                                          LoginService.LoginStatusCallback,
                                                                                          BooleanSource {
    private var state : StartupCheckStateMachine.State = StartupCheckStateMachine.State.NOT_STARTED
    /**
     * Starts with every task in declaration order (LOGIN, GPS, CHECK_EXTEND), so login is reported
     * before GPS while both are pending.
     */
    private val pendingTasks = Tasks.values().toMutableList()
    private val compositeDisposable = CompositeDisposable()
    private val stateSubject = BehaviorSubject.create<StartupCheckStateMachine.State>()
    /**
     * Emits true while the extend check is the current step and false once the profiles satisfy
     * it; it has no value before either happens.
     */
    private val checkExtendSubject = BehaviorSubject.create<Boolean>()

    private fun updateState(newState : StartupCheckStateMachine.State) {
        state = newState
        stateSubject.onNext(newState)
    }

    /**
     * Each call republishes a state, so calls that come after nothing has changed just repeat the
     * current step. For example, with LOGIN gone and GPS granted, CHECK_EXTEND is first, so the
     * flag turns true and an "unavailable" event is tracked.
     */
    private fun proceedToNextTask() {
        if (pendingTasks.isEmpty()) {
            updateState(StartupCheckStateMachine.State.FINISHED)
            loginService.removeLoginStatusCallback(this)
            // Disposing the permission and profile subscriptions stops later emissions from
            // calling this method again after FINISHED.
            compositeDisposable.clear()
            return
        }

        val tasks = pendingTasks.first()

        when(tasks) {
            Tasks.GPS -> updateState(StartupCheckStateMachine.State.GPS)
            Tasks.LOGIN -> updateState(StartupCheckStateMachine.State.LOGIN)
            Tasks.CHECK_EXTEND -> {
                checkExtendSubject.onNext(true)
                trackingService.track(SpecialOriginEvent("session_android_auto_start","android_auto_full","map")
                    .addAttribute("option_extend","unavailable"))
                updateState(StartupCheckStateMachine.State.CHECK_EXTEND)
            }
        }
    }

    /**
     * Only a successful or already-logged status advances; errors and other statuses leave the
     * machine waiting at LOGIN. The contains check keeps repeated callbacks from re-advancing.
     */
    override fun onLoginStatus(status: LoginService.LoginStatus?, error: LoginService.LoginError?, codeResolver: CodeResolver?) {
        if (status != null && (status == LoginService.LoginStatus.LOGGED_IN || status == LoginService.LoginStatus.ALREADY_LOGGED)) {
            if (pendingTasks.contains(Tasks.LOGIN)) {
                pendingTasks.remove(Tasks.LOGIN)
                proceedToNextTask()
            }
        }
    }

    /**
     * Permission updates that don't include fine location are ignored.
     */
    fun onPermissionGranted(permissions : List<PermissionService.SupportedPermission>) {
        if (permissions.contains(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION)) {
            if (pendingTasks.contains(Tasks.GPS)) {
                pendingTasks.remove(Tasks.GPS)
                proceedToNextTask()
            }
        }
    }

    override fun start() {
        // Every path through proceedToNextTask changes the state, so only the first call does any
        // work.
        if (state != StartupCheckStateMachine.State.NOT_STARTED) {
            return
        }

        if (loginService.isLoggedIn()) {
            pendingTasks.remove(Tasks.LOGIN)
        } else {
            loginService.addLoginStatusCallback(this)
        }

        if (permissionService.canRequestPermission(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION)) {
            pendingTasks.remove(Tasks.GPS)
        } else {
            compositeDisposable.add(permissionService.observeSupportedPermissions()
                .subscribe(::onPermissionGranted))
        }

        // Runs on each emission of either profile. The task clears only for a PREMIUM account
        // where Android Auto is available ("available") or forced by the app profile
        // ("available_gift").
        val zipSubscription = Observable.combineLatest(unlockProfileRepository.getProfile(), appProfileRepository.getProfile(),
            BiFunction<UnlockProfileDocument, AppProfileDocument, Unit> { unlockProfileDoc, appProfileDoc ->
            if (unlockProfileDoc.accountSubscriptionInfo.getAccountType() == AccountType.PREMIUM) {
                if (unlockProfileDoc.accountSubscriptionInfo.isAndroidAutoAvailable || appProfileDoc.appProfileInfo.isAndroidAutoAvailableForced) {
                    val option  = if (unlockProfileDoc.accountSubscriptionInfo.isAndroidAutoAvailable) "available" else "available_gift"
                    trackingService.track(SpecialOriginEvent("session_android_auto_start","android_auto_full","map")
                        .addAttribute("option_extend",option))
                    checkExtendSubject.onNext(false)
                    pendingTasks.remove(Tasks.CHECK_EXTEND)
                    proceedToNextTask()
                }
            }
        }).doOnError {
            LogDelegate.logWarning("An error occurred while checking extend " + it.message, it)
        }.subscribe({},{})
        compositeDisposable.add(zipSubscription)

        // If every task was already removed above, this goes straight to FINISHED.
        proceedToNextTask()
    }

    override fun isFinished() = state == StartupCheckStateMachine.State.FINISHED

    override fun observeFlag(): Observable<Boolean> = checkExtendSubject

    override fun observeState() = stateSubject

    enum class Tasks {
        LOGIN,
        GPS,
        CHECK_EXTEND
    }

    fun getCheckExtendSubject(): BehaviorSubject<Boolean> {
        return checkExtendSubject
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers alter the queue.
     */
    fun getPendingTasks(): MutableList<Tasks> {
        return pendingTasks
    }
}
