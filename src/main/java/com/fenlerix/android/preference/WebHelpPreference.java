/*
 * Menu preference whose click plays the click beep and then opens ICoyoteWebViewActivity directly,
 * putting the help URL from HelpUrlProvider in the "url_to_load" extra.
 */
package com.fenlerix.android.preference;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.fenlerix.android.activity.ICoyoteWebViewActivity;
import com.fenlerix.audio.utils.BeepEnum;

import app.audio2.BeepPlayer;
import app.window.HelpUrlProvider;
import org.koin.java.KoinJavaComponent;

/**
 * <b>Controller</b> classe to handle user action. This class launches the {@link ICoyoteWebViewActivity} activity with help session.
 */
public class WebHelpPreference extends MenuPreference {

    public WebHelpPreference(Context context) {
        super(context);
    }

    public WebHelpPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebHelpPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void onClick() {
        // Play the click sound
        KoinJavaComponent.get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);

        Intent intent = new Intent(getContext(), ICoyoteWebViewActivity.class);
        // The URL is read at click time, so each click uses whatever HelpUrlProvider returns at
        // that moment.
        intent.putExtra("url_to_load", HelpUrlProvider.INSTANCE.helpUrl());
        getContext().startActivity(intent);
    }

}
