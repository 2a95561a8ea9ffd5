/*
 * Links work that requires storage not low to the storage tracker from the shared tracker factory.
 */
package work.constraints;

import android.content.Context;

import app.room.worktag.WorkSpec;
import app.trackers.TrackerFactory;
import threading.TaskExecutor;

public final class StorageNotLowController extends ConstraintController<Boolean> {
   @Override
   final boolean isSatisfied(Boolean value) {
      // A false tracker value gives true, so the base class reports those specs as not met.
      return !value;
   }

   public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
      super(TrackerFactory.getInstance(context, taskExecutor).getStorageNotLowTracker());
   }

   @Override
   final boolean isRelevant(WorkSpec workSpec) {
      return workSpec.constraints.requiresStorageNotLow();
   }
}
