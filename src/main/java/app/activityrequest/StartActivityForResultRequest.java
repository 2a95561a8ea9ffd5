/*
 * Queued request that launches an implicit intent built from an action and an optional data URI,
 * passes the result to an optional listener and then completes.
 */
package app.activityrequest;

import android.content.Intent;
import android.net.Uri;

import app.activity2.ActivityHost;
import app.activity2.ActivityResultListener;
import asset.copy.Command;
import log.LogDelegate;

final class StartActivityForResultRequest  implements PendingRequest {

    private String action;
    private Uri uri;
    private ActivityResultListener listener;

    StartActivityForResultRequest(String action, Uri uri, ActivityResultListener listener) {
        this.action = action;
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public void execute(ActivityHost host, Command onComplete) {
        // With a null uri the intent carries only the action.
        host.startActivityForResult2(new Intent(action, uri), (resultCode, data) -> {
          synchronized (StartActivityForResultRequest.this) {
              if (listener != null) {
                  try {
                      // Exceptions from the listener are logged, so the completion below still
                      // releases the queue.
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
        return "Start activity for result : " + action;
    }
}
