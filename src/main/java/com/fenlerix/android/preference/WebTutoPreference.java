/*
 * Menu preference whose click plays the click beep and opens ICoyoteWebViewActivity with the
 * tutorial URL in "url_to_load" and a "title" extra taken from StringResources.tutorial.
 */
package com.fenlerix.android.preference;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.fenlerix.android.activity.ICoyoteWebViewActivity;
import com.fenlerix.audio.utils.BeepEnum;

import app.audio2.BeepPlayer;
import app.resources4.StringResources;
import app.window.HelpUrlProvider;
import org.koin.java.KoinJavaComponent;

/**
 * <b>Controller</b> classe to handle user action. This class launches the {@link ICoyoteWebViewActivity} activity with tuto session.
 */
public class WebTutoPreference extends MenuPreference {

    public WebTutoPreference(Context context) {
        super(context);
    }

    public WebTutoPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebTutoPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void onClick() {
        // Play the click sound
        KoinJavaComponent.get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);

        Intent intent = new Intent(getContext(), ICoyoteWebViewActivity.class);
        intent.putExtra("url_to_load", HelpUrlProvider.INSTANCE.tutorialUrl());
        // This title extra is the only difference from the help row's launch, which uses the same
        // activity and URL key.
        intent.putExtra("title", StringResources.tutorial);
        getContext().startActivity(intent);
    }
}
