/*
 * Links work whose constraints require charging to the not-charging tracker from the shared
 * tracker factory.
 */
package work.constraints;

import android.content.Context;

import app.room.worktag.WorkSpec;
import app.trackers.TrackerFactory;
import threading.TaskExecutor;

public final class NotChargingController extends ConstraintController<Boolean> {
   public NotChargingController(Context context, TaskExecutor taskExecutor) {
      super(TrackerFactory.getInstance(context, taskExecutor).getNotChargingTracker());
   }

   @Override
   final boolean isSatisfied(Boolean value) {
      // A false tracker value gives true, which the base class reports as not met.
      return !value;
   }

   @Override
   final boolean isRelevant(WorkSpec workSpec) {
      return workSpec.constraints.requiresCharging();
   }
}
