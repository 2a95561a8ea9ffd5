/*
 * Deferred command holding a target and two arguments, dispatched on kind. Kind 0 passes a login
 * result and CodeResolver to a login callback. Kind 1 passes a sign-in result and IntKey to a
 * sign-in callback. Any other kind calls MobileMenuProvider.showMapNavSettings with an Activity
 * and a SettingsCatalog.
 */
package app.actions;

import android.app.Activity;

import com.fenlerix.android.mobile.services.login.LoginRequest;
import com.fenlerix.android.mobile.services.partner.signin.SignInRequest;
import com.fenlerix.android.mobile.view.maincontainer.MobileMenuProvider;
import com.fenlerix.android.settings.SettingsCatalog;

import app.actions2.IntKey;
import asset.copy.Command;

public final class SignInAction implements Command {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object target;

    @Override // asset.copy.Command
    public final void execute() {
        switch (this.kind) {
            case 0:
                ((LoginRequest.LoginCallback) this.target).onLoginResult((LoginRequest.LoginResult) this.first, (CodeResolver) this.second);
                return;
            case 1:
                ((SignInRequest.SignInResultCallback) this.target).onResult((SignInRequest.SignInResult) this.first, (IntKey) this.second);
                return;
            default:
                MobileMenuProvider.showMapNavSettings((MobileMenuProvider) this.target, (Activity) this.first, (SettingsCatalog) this.second);
                return;
        }
    }

    /**
     * The arguments come in the order target, first, second, kind. Each must match the types
     * execute casts to for the chosen kind, or execute throws ClassCastException.
     */
    public SignInAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }
}
