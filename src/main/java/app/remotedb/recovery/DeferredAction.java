/*
 * A command that runs one of two deferred calls, picked by kind. Kind 0 releases a
 * connection-error dialog and runs its callback, and any other kind passes the listener argument
 * to FallbackRefreshRequest.refreshDelegate for the target request.
 */
package app.remotedb.recovery;

import asset.copy.Command;
import com.fenlerix.coyote.services.refresh.FallbackRefreshRequest;
import com.fenlerix.coyote.services.refresh.RefreshRequest;

public final class DeferredAction implements Command {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                ConnectionErrorDialog.dismissAndRun((ConnectionErrorDialog) target, (Command) argument);
                break;
            default:
                FallbackRefreshRequest.refreshDelegate((FallbackRefreshRequest) target, (RefreshRequest.RefreshRequestListener) argument);
                break;
        }
    }
}
