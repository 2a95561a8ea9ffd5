/*
 * Queued request that launches an explicit activity class for a result through the host's
 * startActivityForResult2, lets an optional configurator adjust the intent first, and completes
 * once the result comes back.
 */
package app.activityrequest;

import android.app.Activity;
import android.content.Intent;

import app.activity2.ActivityHost;
import app.activity2.ActivityResultListener;
import asset.copy.Consumer;
import asset.copy.Command;
import log.LogDelegate;

final class StartActivityClassForResultRequest implements PendingRequest {

    private Class<? extends Activity> activityClass;
    private Consumer<Intent> configurator;
    private ActivityResultListener listener;

    StartActivityClassForResultRequest(Class<? extends Activity> activityClass, ActivityResultListener listener, Consumer<Intent> configurator) {
        this.activityClass = activityClass;
        this.listener = listener;
        this.configurator = configurator;
    }

    @Override
    public void execute(ActivityHost host, Command onComplete) {
        // The intent targets activityClass from the host's context; the configurator runs before
        // launch so its extras or flags are part of what is sent.
        Intent intent = new Intent(host.getContext(), activityClass);
        if (this.configurator != null) {
            this.configurator.execute(intent);
        }
        host.startActivityForResult2(intent, (resultCode, data) -> {
            // Listener errors are logged and swallowed, so onComplete runs after every result and
            // the queue moves to its next request.
            synchronized (StartActivityClassForResultRequest.this) {
                if (listener != null) {
                    try {
                        listener.onActivityResult(resultCode, data);
                    } catch (Exception e) {
                        LogDelegate.INSTANCE.trace("Error while handling startActivityForResult result : " + e);
                    }
                }
                onComplete.execute();
            }
        });
    }

    @Override
    public String toString() {
        return "start activity for result " + activityClass;
    }
}
