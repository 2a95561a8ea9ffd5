/*
 * Queued request that starts an activity class without waiting for a result, letting an optional
 * configurator edit the intent and adding task-clearing flags.
 */
package app.activityrequest;

import android.app.Activity;
import android.content.Intent;

import app.activity2.ActivityHost;
import asset.copy.Command;
import asset.copy.Consumer;
import com.fenlerix.android.activity.ICoyoteStartupActivity;

final class StartActivityRequest implements PendingRequest {
    private Class<? extends Activity> activityClass;
    /**
     * The main constructor sets this from the same clearTask argument; the startup constructor
     * sets it to false.
     */
    private final boolean clearTypTop;
    private final boolean clearTask;
    private Consumer<Intent> configurator;

    StartActivityRequest(Class<? extends Activity> activityClass, boolean clearTask, Consumer<Intent> configurator) {
        this.activityClass = activityClass;
        this.clearTypTop = clearTask;
        this.clearTask = clearTask;
        this.configurator = configurator;
    }

    /**
     * Startup variant: targets ICoyoteStartupActivity with NEW_TASK and CLEAR_TASK, but without
     * CLEAR_TOP and with no configurator.
     */
    StartActivityRequest() {
        this.activityClass = ICoyoteStartupActivity.class;
        this.clearTask = true;
        this.configurator = null;
        this.clearTypTop = false;
    }

    @Override
    public void execute(ActivityHost host, Command onComplete) {

        Intent intent = new Intent(host.getContext(), activityClass);
        if (this.configurator != null) {
            this.configurator.execute(intent);
        }
        // The flags are added after the configurator runs, so they are combined with any flags it
        // set rather than replacing them.
        if (this.clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (this.clearTypTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        host.startActivity(intent);
    }

    @Override
    public String toString() {
        return "Start Activity : " + activityClass;
    }
}
