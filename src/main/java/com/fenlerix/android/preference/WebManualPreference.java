/*
 * Menu preference whose click plays the click beep and then asks the Koin-provided
 * JumpActivityHandler to open the user manual; it builds no intent itself.
 */
package com.fenlerix.android.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.audio.utils.BeepEnum;

import app.audio2.BeepPlayer;
import org.koin.java.KoinJavaComponent;

public class WebManualPreference extends MenuPreference {

    public WebManualPreference(final Context context) {
        super(context);
    }

    public WebManualPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WebManualPreference(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void onClick() {
        // Play the click sound
        KoinJavaComponent.get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
        KoinJavaComponent.get(JumpActivityHandler.class).openUserManual();
    }
}
