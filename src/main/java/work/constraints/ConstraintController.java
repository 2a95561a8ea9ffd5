/*
 * Base for per-constraint controllers that decide which work specs one tracked device condition
 * holds back. updateConstraints records the ids of relevant specs and subscribes to the tracker
 * only while that list is non-empty. Tracker changes arrive through onConstraintChanged, are
 * cached, and are pushed to the callback. A true isSatisfied result marks the tracked ids as not
 * met, and a false one as met.
 */
package work.constraints;

import app.room.worktag.WorkSpec;
import app.trackers.ConstraintTracker;
import network.constraints.ConstraintListener;
import network.constraints.ConstraintsTracker;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ConstraintController<T> implements ConstraintListener<T> {
   private T cachedValue;
   private ConstraintController.ConstraintCallback callback;
   private final ArrayList trackedConstraints = new ArrayList();
   private ConstraintTracker<T> tracker;

   ConstraintController(ConstraintTracker<T> tracker) {
      this.tracker = tracker;
   }

   private void notifyCallback(ConstraintController.ConstraintCallback callback, T value) {
      if (!this.trackedConstraints.isEmpty() && callback != null) {
         // A null cached value, as before the first tracker update, is reported as not met; the
         // callback must be a ConstraintsTracker, since it is cast before reporting.
         if (value != null && !this.isSatisfied(value)) {
            ArrayList ids = this.trackedConstraints;
            ((ConstraintsTracker)callback).reportConstraintsMet(ids);
         } else {
            ArrayList ids = this.trackedConstraints;
            ((ConstraintsTracker)callback).reportConstraintsNotMet(ids);
         }
      }

   }

   @Override
   public final void onConstraintChanged(T newValue) {
      this.cachedValue = newValue;
      this.notifyCallback(this.callback, newValue);
   }

   public final boolean containsId(String workSpecId) {
      // True only when a value is cached, isSatisfied holds for it and the id was among the
      // relevant specs at the last update.
      return this.cachedValue != null && this.isSatisfied(this.cachedValue) && this.trackedConstraints.contains(workSpecId);
   }

   public final void updateConstraints(Iterable<WorkSpec> workSpecs) {
      // The list is rebuilt from scratch, so specs missing from this call drop out.
      this.trackedConstraints.clear();
      Iterator iterator = workSpecs.iterator();

      while(iterator.hasNext()) {
         WorkSpec workSpec = (WorkSpec)iterator.next();
         if (this.isRelevant(workSpec)) {
            this.trackedConstraints.add(workSpec.id);
         }
      }

      // Only listen to the tracker while some work depends on it.
      if (this.trackedConstraints.isEmpty()) {
         this.tracker.removeListener(this);
      } else {
         this.tracker.addListener(this);
      }

      // The callback hears the result at once from the cached value, without waiting for the next
      // tracker change.
      this.notifyCallback(this.callback, this.cachedValue);
   }

   public final void reset() {
      if (!this.trackedConstraints.isEmpty()) {
         this.trackedConstraints.clear();
         this.tracker.removeListener(this);
      }

   }

   public final void setCallback(ConstraintController.ConstraintCallback callback) {
      // Setting the same callback again does nothing; a new one is sent the current state
      // immediately.
      if (this.callback != callback) {
         this.callback = callback;
         this.notifyCallback(callback, this.cachedValue);
      }

   }

   abstract boolean isRelevant(WorkSpec workSpec);

   abstract boolean isSatisfied(T value);

   public interface ConstraintCallback {
   }
}
