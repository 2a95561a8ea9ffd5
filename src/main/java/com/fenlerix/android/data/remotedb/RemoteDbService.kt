/*
 * Merges the sync states of two remote databases into one state and keeps it in a BehaviorSubject,
 * so new observers get the latest value. It also starts and stops the remote database engine. A
 * state machine listener drives that lifecycle: entering the REFRESH state stops the engine and
 * starts watching the refresh sub-states, and the FINISHED sub-state starts the engine again.
 * start and stop act only when the started flag actually changes, and they skip the engine call
 * while no engine has been bound through the application.
 */
package com.fenlerix.android.data.remotedb

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.service.remoteDb.RemoteDbProvider
import com.fenlerix.android.service.remoteDb.RemoteDbSyncSource
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId
import com.fenlerix.coyote.services.stateMachine.states.RefreshState
import app.remotedb.RemoteDbStatusProvider
import app.remotedb.Startable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate
import schedulers.BackgroundExecutor
import statemachine2.HighLevelState
import statemachine2.StateChangeListener
import statemachine2.StateMachine

class RemoteDbService(
    coyoteStateMachine: StateMachine,
    profileDatabaseProvider: RemoteDbProvider,
    userProfileDatabaseProvider: RemoteDbSyncSource,
    application: CoyoteApplication
) : Startable, RemoteDbStatusProvider {

    /**
     * Holds no value until currentState is first assigned, because the NOT_STARTED initializer
     * does not go through the custom setter; until then getStateObservable emits nothing.
     */
    private val stateSubject: BehaviorSubject<RemoteDbState> = BehaviorSubject.create()

    private var currentState: RemoteDbState = RemoteDbState.NOT_STARTED
        /**
         * Every assignment logs, stores and emits, even when the new value equals the current one,
         * so observers can receive repeated states.
         */
        private set(value) {
            LogDelegate.warn("Update Remote db state : $value")
            field = value
            stateSubject.onNext(value)
        }

    override fun getState(): RemoteDbState = currentState

    override fun getStateObservable(): Observable<RemoteDbState> = stateSubject

    /**
     * Set by the binding listener and null before that; start and stop then change only the flag
     * and the state, not the engine.
     */
    private var service: ValriLin? = null

    init {
        // The engine as soon as it is created, or at once when it already is (this service may be made after it).
        application.addServiceBindingListener { service -> setService(service) }
        coyoteStateMachine.addListener(RefreshStateListener())


        // combineLatest emits only after both providers have emitted once, then on every later
        // emission from either, paired with the other's latest state. The branches are tried in
        // order, so an error wins over in-progress: SYNC_ERROR with SYNC_IN_PROGRESS yields
        // SYNC_ERROR. A pair that matches no branch, such as NOT_STARTED with SYNC_SUCCESS, leaves
        // the merged state as it is.
        Observable.combineLatest(
            profileDatabaseProvider.observeState(),
            userProfileDatabaseProvider.observeState(),
            BiFunction<RemoteDbState, RemoteDbState, Unit> { profileDbState, userProfileDbState ->
                when {
                    // updateState runs inside the combiner, so the state changes on the thread of
                    // whichever source emitted; the observeOn below moves only the Unit result.
                    profileDbState == RemoteDbState.SYNC_SUCCESS && userProfileDbState == RemoteDbState.SYNC_SUCCESS ->
                        updateState(RemoteDbState.SYNC_SUCCESS)
                    profileDbState == RemoteDbState.SYNC_ERROR || userProfileDbState == RemoteDbState.SYNC_ERROR ->
                        updateState(RemoteDbState.SYNC_ERROR)
                    profileDbState == RemoteDbState.SYNC_IN_PROGRESS || userProfileDbState == RemoteDbState.SYNC_IN_PROGRESS ->
                        updateState(RemoteDbState.SYNC_IN_PROGRESS)
                    // The merged state goes back to NOT_STARTED only when both sources are
                    // NOT_STARTED; a single NOT_STARTED with another non-error state falls
                    // through.
                    profileDbState == RemoteDbState.NOT_STARTED && userProfileDbState == RemoteDbState.NOT_STARTED ->
                        updateState(RemoteDbState.NOT_STARTED)
                }
            }
        ).observeOn(BackgroundExecutor.scheduler())
            .subscribe()
    }

    private fun setService(service: ValriLin) {
        this.service = service
    }

    private fun updateState(newState: RemoteDbState) {
        currentState = newState
    }


    /**
     * One flag shared by external callers and the refresh listener, so a second start or stop in a
     * row returns early.
     */
    private var started = false

    override fun start() {
        if (started) {
            return
        }

        LogDelegate.warn("[RemoteDbController] start")
        // The flag is set before the engine call, whether or not an engine is bound at this
        // moment.
        started = true

        service?.startRemoteDb()
    }

    override fun stop() {
        if (!started) {
            return
        }

        LogDelegate.warn("[RemoteDbController] stop")
        started = false
        // Emits NOT_STARTED to observers at once; the next combined emission from the providers
        // replaces it.
        currentState = RemoteDbState.NOT_STARTED

        service?.stopRemoteDb()
    }

    override fun toString(): String {
        return "[RemoteDbController]"
    }

    /**
     * Ecoute la machine d'états : dès que l'action de refresh de la base en local prend fin,
     * lance le controller (si non encore lancé)
     */
    private inner class RefreshStateListener : StateChangeListener, RefreshState.SubStateListener {

        /**
         * The RefreshState entered most recently; onSubStateChanged does nothing until this has
         * been set.
         */
        private var refreshState: RefreshState? = null

        override fun onSubStateChanged(subState: RefreshState.RefreshSubState) {
            if (subState == RefreshState.RefreshSubState.FINISHED) {
                // The listener removes itself before calling start, so each entry into REFRESH
                // leads to at most one start from FINISHED.
                refreshState?.let {
                    it.removeSubStateListener(this)
                    start()
                }
            }
        }

        override fun onStateChanged(
            previousState: HighLevelState,
            newState: HighLevelState
        ) {
            // Compares ids by reference with ===, and the cast below assumes that any state with
            // the REFRESH id is a RefreshState.
            if (newState.id === CoyoteHLStateId.REFRESH) {
                // Stop sync when refreshing
                stop()

                val state = (newState as RefreshState).apply {
                    addSubStateListener(this@RefreshStateListener)
                }
                refreshState = state
            }
        }
    }
}
