/*
 * Hands the RemoteDbSyncState to CloseConsumer.INSTANCE once the state machine is in that state.
 * If the machine is already there at construction, the state is passed at once and no listener is
 * added. Otherwise this object listens, and on the first change into that state it unregisters
 * itself before passing the new state on.
 */
package app.state

import com.fenlerix.android.mobile.app.onboarding.state.CloseConsumer
import io.reactivex.functions.Consumer
import statemachine2.HighLevelState
import statemachine2.StateChangeListener
import statemachine2.StateMachine

class StateTransitionObserver(private val stateMachine: StateMachine) : StateChangeListener {

    private val listener: Consumer<RemoteDbSyncState> = CloseConsumer.INSTANCE
    init {
        val state = stateMachine.state
        if (state is RemoteDbSyncState) {
            listener.accept(state)
        }else{
            stateMachine.addListener(this)
        }
    }

    /**
     * handle a state change.
     *
     * @param oldState the old state
     * @param newState the new state
     */
    override fun onStateChanged(oldState: HighLevelState?, newState: HighLevelState?) {
        if (newState is RemoteDbSyncState) {
            stateMachine.removeListener(this)
            listener.accept(newState)
        }
    }
}
