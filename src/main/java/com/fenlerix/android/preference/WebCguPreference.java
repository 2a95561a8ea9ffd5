/*
 * Menu preference whose click plays the click beep and then starts ICoyoteWebViewActivity for a
 * result through the Koin-provided RequestDispatcher, with
 * ICoyoteWebViewActivity::prepareCguLaunch passed as the step that prepares the launch.
 */
package com.fenlerix.android.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.fenlerix.android.activity.ICoyoteWebViewActivity;
import com.fenlerix.audio.utils.BeepEnum;

import app.activityrequest.RequestDispatcher;
import app.audio2.BeepPlayer;
import org.koin.java.KoinJavaComponent;

/**
 * <b>Controller</b> classe to handle user action. This class launches the {@link ICoyoteWebViewActivity} activity with cgu session.
 */
public class WebCguPreference extends MenuPreference {

    public WebCguPreference(Context context) {
        super(context);
    }

    public WebCguPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebCguPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void onClick() {
        // Play the click sound
        KoinJavaComponent.get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
        // The beep has already played by this point, so it sounds even when the dispatcher lookup
        // or launch throws.
        KoinJavaComponent.get(RequestDispatcher.class).startActivityWithResult(ICoyoteWebViewActivity.class,
                ICoyoteWebViewActivity::prepareCguLaunch, null);
    }
}
