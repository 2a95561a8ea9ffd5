/*
 * A settings-menu entry that, when clicked, starts sign-out by sending EVENT_SIGNOUT_START to the
 * application's StateMachine; it keeps no state of its own.
 */
package com.fenlerix.android.mobile.app.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.fenlerix.android.preference.MenuPreference;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;

import org.koin.java.KoinJavaComponent;

import statemachine2.StateMachine;

public class DisconnectPreference extends MenuPreference {

    public DisconnectPreference(Context ctxt) {
        super(ctxt);
    }

    public DisconnectPreference(Context ctxt, AttributeSet attrs) {
        super(ctxt, attrs);
    }

    public DisconnectPreference(Context ctxt, AttributeSet attrs,
                                int defStyle) {
        super(ctxt, attrs, defStyle);
    }

    @Override
    protected final void onClick() {

        // The StateMachine is resolved from Koin on each click, so none has to exist when the
        // preference is inflated.
        KoinJavaComponent.<StateMachine>get(StateMachine.class).onEvent(CoyoteEvent.EVENT_SIGNOUT_START);
    }

}
