/*
 * Bundles a target, an argument, an extra value and a kind so a call can run later through
 * Command.execute. Kind 0 hands a sign-in result and an IntKey to a sign-in result callback. Any
 * other kind opens the vocal assistant settings through MobileMenuProvider with an Activity and a
 * SettingsCatalog.
 */
package app.actions2;

import android.app.Activity;

import com.fenlerix.android.mobile.services.partner.signin.SignInRequest;
import com.fenlerix.android.mobile.view.maincontainer.MobileMenuProvider;
import com.fenlerix.android.settings.SettingsCatalog;

import asset.copy.Command;

/**
 * Command that runs one of two deferred calls with two arguments, selected by kind.
 */
public final class ArgDispatchTask implements Command {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public ArgDispatchTask(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void execute() {
        // Types are checked only by these casts, so a mismatched value fails with
        // ClassCastException when execute runs, not at construction.
        switch (this.kind) {
            case 0:
                ((SignInRequest.SignInResultCallback)this.target).onResult((SignInRequest.SignInResult)this.argument, (IntKey)this.extra);
                return;
            default:
                MobileMenuProvider.openVocalAssistantSettings((MobileMenuProvider)this.target, (Activity)this.argument, (SettingsCatalog)this.extra);
                return;
        }

    }
}
