/*
 * Holds back work that needs a connected network, reading the shared network state tracker.
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import app.room.worktag.WorkSpec;
import app.trackers.TrackerFactory;
import network.constraints.NetworkState;
import threading.TaskExecutor;

public final class NetworkConnectedController extends ConstraintController<NetworkState> {
   public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
      super(TrackerFactory.getInstance(context, taskExecutor).getNetworkStateTracker());
   }

   @Override
   final boolean isSatisfied(NetworkState value) {
      // On API 26 and later the result is true unless the network is both connected and validated;
      // connected but unvalidated returns true, so the work is reported as not met.
      boolean result = true;
      // From API 26 on the connection must also be validated.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         result = !(value.getConnected() && value.getValidated());
      } else {
         result = !value.getConnected();
      }

      return result;
   }

   @Override
   final boolean isRelevant(WorkSpec workSpec) {
      boolean relevant;
      // Only the CONNECTED network type makes a spec relevant.
      if (workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED) {
         relevant = true;
      } else {
         relevant = false;
      }

      return relevant;
   }
}
