package com.fenlerix.android.preference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenlerix.audio.utils.BeepEnum;

import app.audio2.BeepPlayer;
import org.koin.java.KoinJavaComponent;

/**
 * Base preference that launches an activity when clicked. This preference also plays a click beep
 * when clicked.
 */
public abstract class ActivityLauncherPreference extends MenuPreference {

    /**
     * The click beep plays before launching. The activity and its extras come from the subclass,
     * and a null bundle launches the intent without extras.
     */
    @Override
    protected void onClick() {
        BeepPlayer player = KoinJavaComponent.get(BeepPlayer.class);
        player.playBeep(BeepEnum.CLICK, null);

        Intent intent = new Intent(getContext(), getLaunchActivityClass());
        Bundle extras = createLaunchExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        getContext().startActivity(intent);
    }

    /* ---- abstract methods ---- */
    protected abstract Class<?> getLaunchActivityClass();

    protected abstract Bundle createLaunchExtras();

    protected ActivityLauncherPreference(Context context) {
        super(context);
    }

}
