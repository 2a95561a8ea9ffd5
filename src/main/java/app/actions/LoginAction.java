/*
 * Command that defers one of two calls until execute runs. Kind 0 starts a fallback login on
 * target, with argument as the login callback. Any other kind hands argument, a MapPackage2, to
 * OfflineMapsCallbackRouter.forwardPending with target.
 */
package app.actions;

import com.fenlerix.android.mobile.services.login.FallbackLoginRequest;
import com.fenlerix.android.mobile.services.login.LoginRequest;

import app.map.offline2.MapPackage2;
import app.offlinemaps.OfflineMapsCallbackRouter;
import asset.copy.Command;

public final class LoginAction implements Command {
    public final Object argument;
    public final int kind;
    public final Object target;

    @Override // asset.copy.Command
    public final void execute() {
        switch (this.kind) {
            case 0:
                ((FallbackLoginRequest) this.target).login((LoginRequest.LoginCallback) this.argument);
                return;
            default:
                OfflineMapsCallbackRouter.forwardPending((OfflineMapsCallbackRouter) this.target, (MapPackage2) this.argument);
                return;
        }
    }

    /**
     * Casts happen only in execute, so a target or argument of the wrong type fails there with
     * ClassCastException, not here.
     */
    public LoginAction(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
