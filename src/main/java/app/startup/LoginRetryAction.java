/*
 * Singleton dialog button action that ignores the dialog and sends the login retry event to the
 * state machine fetched from Koin on each click.
 */
package app.startup;

import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;

import asset.copy.Consumer;
import dialog.Dialog2;
import org.koin.java.KoinJavaComponent;
import statemachine2.StateMachine;

public final class LoginRetryAction implements Consumer<Dialog2> {
    public static final LoginRetryAction instance = new LoginRetryAction();

    private LoginRetryAction(){}

    @Override
    public final void execute(Dialog2 value) {
        KoinJavaComponent.get(StateMachine.class).onEvent(CoyoteEvent.EVENT_LOGIN_WS_RETRY);
    }
}
