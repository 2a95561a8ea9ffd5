/*
 * Menu preference whose click plays the click beep and then asks the Koin-provided
 * JumpActivityHandler to open the account screen; the three constructors only pass through to
 * MenuPreference.
 */
package com.fenlerix.android.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.audio.utils.BeepEnum;

import app.audio2.BeepPlayer;
import org.koin.java.KoinJavaComponent;

public class MyAccountPreference extends MenuPreference {

    public MyAccountPreference(Context context) {
        super(context);
    }

    public MyAccountPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAccountPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void onClick() {
        // Play the click sound
        KoinJavaComponent.get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
        // Both collaborators are looked up from Koin on each click rather than held in fields.
        KoinJavaComponent.get(JumpActivityHandler.class).openMyAccount();
    }
}
