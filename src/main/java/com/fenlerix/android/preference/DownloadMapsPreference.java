/*
 * Menu preference that plays the click beep and then asks the JumpActivityHandler from Koin to
 * show map downloads. The three constructors only forward to MenuPreference in the usual
 * preference constructor forms.
 */
package com.fenlerix.android.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.audio.utils.BeepEnum;

import app.audio2.BeepPlayer;
import org.koin.java.KoinJavaComponent;

public class DownloadMapsPreference extends MenuPreference {

    public DownloadMapsPreference(Context context) {
        super(context);
    }

    public DownloadMapsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadMapsPreference(Context context, AttributeSet attrs, int defStyleInt) {
        super(context, attrs, defStyleInt);
    }

    @Override
    protected void onClick() {
        // Both collaborators are fetched from Koin on every click rather than kept in fields.
        BeepPlayer player = KoinJavaComponent.get(BeepPlayer.class);
        player.playBeep(BeepEnum.CLICK, null);
        JumpActivityHandler jumpActivityHandler = KoinJavaComponent.get(JumpActivityHandler.class);
        jumpActivityHandler.showMapDownloads();
    }
}
