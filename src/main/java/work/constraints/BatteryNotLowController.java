/*
 * Ties work that requires battery not low to the battery tracker from the shared tracker factory.
 */
package work.constraints;

import android.content.Context;

import app.room.worktag.WorkSpec;
import app.trackers.TrackerFactory;
import threading.TaskExecutor;

public final class BatteryNotLowController extends ConstraintController<Boolean> {
   public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
      super(TrackerFactory.getInstance(context, taskExecutor).getBatteryNotLowTracker());
   }

   @Override
   final boolean isSatisfied(Boolean value) {
      // True when the tracked value is false, which the base class reports as constraints not met;
      // unboxing happens only for non-null values.
      return !value;
   }

   @Override
   final boolean isRelevant(WorkSpec workSpec) {
      return workSpec.constraints.requiresBatteryNotLow();
   }
}
