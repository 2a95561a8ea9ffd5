/*
 * Acts as the y_2 body for one of two asynchronous operations, fixed by which constructor built
 * it: a permission request over a list, or an authentication with a Reason. When i receives a w_2
 * emitter, the stored arguments and that emitter go to the matching static method, which reports
 * its outcome through the emitter.
 */
package com.fenlerix.android.jump.activity.settings;

import com.fenlerix.android.icoyote.services.authentication.DefaultAuthenticationService;
import com.fenlerix.libraries.authentication.Reason;

import io.reactivex.y_2;

import java.util.List;

public final class AuthenticationAction implements y_2 {

    public final Object source;
    public final String key;
    public final Object target;

    public final int kind;

    /**
     * For authentication, the String argument is stored in key and the Reason in target, and i
     * passes them to authenticate in that order.
     */
    public AuthenticationAction(DefaultAuthenticationService source, String target, Reason key) {

        this.kind = 1;

        this.source = source;
        this.key = target;
        this.target = key;
    }

    
    /**
     * Kind 0 selects the requestPermissions branch of i.
     */
    public AuthenticationAction(List source, AndroidPermissionService target, String key) {

        this.kind = 0;

        this.source = source;
        this.target = target;
        this.key = key;
    }

    @Override
    public final void i(io.reactivex.w_2 emitter) {

        switch (kind) {
            case 0: AndroidPermissionService.requestPermissions((List) source, (AndroidPermissionService) target, key, emitter);
                    break;

            default: DefaultAuthenticationService.authenticate((DefaultAuthenticationService) source, key, (Reason) target, emitter);
        }
    }
}
