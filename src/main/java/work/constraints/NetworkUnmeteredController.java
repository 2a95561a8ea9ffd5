/*
 * Holds back work that needs an unmetered network, using the shared network state tracker.
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import app.room.worktag.WorkSpec;
import app.trackers.TrackerFactory;
import network.constraints.NetworkState;
import threading.TaskExecutor;

public final class NetworkUnmeteredController extends ConstraintController<NetworkState> {
   public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
      super(TrackerFactory.getInstance(context, taskExecutor).getNetworkStateTracker());
   }

   @Override
   final boolean isRelevant(WorkSpec workSpec) {
      boolean relevant;
      if (workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED) {
         relevant = true;
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         if (workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED) {
            relevant = true;
         } else {
            relevant = false;
         }
      } else {
         relevant = false;
      }

      return relevant;
   }

   @Override
   final boolean isSatisfied(NetworkState value) {
      boolean result;
      // True when disconnected or metered; only a connected unmetered network gives false and lets
      // the work count as met, with no API level check here.
      if (!value.getConnected() || value.getMetered()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
