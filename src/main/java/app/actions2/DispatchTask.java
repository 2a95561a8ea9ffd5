/*
 * Bundles a target, one argument and a kind for a call deferred until Command.execute. Kind 0
 * starts a sign-in on a SignInResultDispatcher with the given callback; any other kind forwards
 * deletion of a MapPackage2 through ConditionalOfflineMapsHandler.
 */
package app.actions2;

import com.fenlerix.android.mobile.services.partner.signin.SignInRequest;
import com.fenlerix.android.mobile.services.partner.signin.SignInResultDispatcher;

import app.offlinemaps.ConditionalOfflineMapsHandler;

import asset.copy.Command;

import app.map.offline2.MapPackage2;

/**
 * Command that runs one of two deferred calls with a single argument, selected by kind.
 */
public final class DispatchTask implements Command {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void execute() {
        // Only 0 is tested, so values such as 1 or -1 all take the delete branch, and a wrong type
        // surfaces as ClassCastException here.
        switch (this.kind) {
            case 0:
                ((SignInResultDispatcher)this.target).signIn((SignInRequest.SignInResultCallback)this.argument);
                return;
            default:
                ConditionalOfflineMapsHandler.forwardDelete((ConditionalOfflineMapsHandler)this.target, (MapPackage2)this.argument);
                return;
        }

    }
}
