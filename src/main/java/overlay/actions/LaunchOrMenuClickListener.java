/*
 * Handles a click in one of two ways chosen by the type given at construction: type 0 plays a
 * click beep and starts the application's main activity through a pending intent, while any other
 * type hands the target to MenuPreference.handleClick. The single target field is cast differently
 * in each branch, so its runtime class must match the type or the cast throws ClassCastException.
 */
package overlay.actions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.audio2.BeepPlayer;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.preference.MenuPreference;
import com.fenlerix.audio.utils.BeepEnum;
import log.LogDelegate;
import org.koin.java.KoinJavaComponent;

/**
 * Launches the application when the type is 0 (the target being a {@link Context}),
 * otherwise forwards the click to the target {@link MenuPreference}.
 */
public final class LaunchOrMenuClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public LaunchOrMenuClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                Context rootContext = (Context) target;
                CoyoteApplication application = CoyoteApplication.getInstance();
                KoinJavaComponent.<BeepPlayer>get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
                // ACTION_MAIN with CATEGORY_LAUNCHER addresses the main activity the way a
                // launcher entry does.
                Intent myIntent = new Intent(rootContext, application.getMainActivityClass());
                myIntent.setAction(Intent.ACTION_MAIN);
                myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // FLAG_IMMUTABLE means whoever sends this pending intent cannot fill in or change
                // its contents.
                PendingIntent pi = PendingIntent.getActivity(rootContext, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
                try {
                    pi.send();
                } catch (PendingIntent.CanceledException e) {
                    LogDelegate.INSTANCE.info("cannot send intent to launch application");
                }
                return;
            }
            default:
                MenuPreference.handleClick((MenuPreference) target);
                return;
        }
    }
}
