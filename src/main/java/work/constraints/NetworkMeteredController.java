/*
 * Decides, for work requiring a metered network, whether the current network state holds it back.
 */
package work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.Logger;
import androidx.work.NetworkType;

import app.room.worktag.WorkSpec;
import app.trackers.TrackerFactory;
import network.constraints.NetworkState;
import threading.TaskExecutor;

public final class NetworkMeteredController extends ConstraintController<NetworkState> {
   private static final String LOG_TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

   public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
      super(TrackerFactory.getInstance(context, taskExecutor).getNetworkStateTracker());
   }

   @Override
   final boolean isSatisfied(NetworkState value) {
      boolean result = true;
      // Below API 26 only the connection itself is checked.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
         // Logs through the library logger before falling back to a connection-only check.
         Logger.get().a();
         result = !value.getConnected();
      } else if (value.getConnected() && value.getMetered()) {
         result = false;
      }

      return result;
   }

   @Override
   final boolean isRelevant(WorkSpec workSpec) {
      boolean relevant;
      // Only the METERED network type counts as relevant.
      if (workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED) {
         relevant = true;
      } else {
         relevant = false;
      }

      return relevant;
   }
}
