/*
 * Tracks seven constraint controllers (storage, battery, charging and four network conditions) and
 * decides for each work id whether any of them still holds it back. replaceWorkSpecs loads a new
 * set of work specs into every controller. The report methods filter ids and pass the results to
 * the ConstraintsCallback given at construction. All public methods synchronize on one lock; the
 * nested call from reportConstraintsMet into areConstraintsMet works because Java monitors are
 * reentrant.
 */
package network.constraints;

import android.content.Context;

import androidx.work.k_2;

import app.room.worktag.WorkSpec;

import threading.TaskExecutor;

import work.constraints.BatteryNotLowController;
import work.constraints.ConstraintController;
import work.constraints.NetworkConnectedController;
import work.constraints.NetworkMeteredController;
import work.constraints.NetworkNotRoamingController;
import work.constraints.NetworkUnmeteredController;
import work.constraints.NotChargingController;
import work.constraints.StorageNotLowController;

import java.util.ArrayList;
import java.util.List;

public final class ConstraintsTracker implements ConstraintController.ConstraintCallback {
    private static final String TAG = k_2.f("WorkConstraintsTracker");
    /**
     * May be null, in which case both report methods do nothing beyond their filtering.
     */
    private final ConstraintsCallback callback;
    private final ConstraintController<?>[] controllers;
    private final Object lock;

    public ConstraintsTracker(final Context context, final TaskExecutor taskExecutor, final ConstraintsCallback callback) {
        // Every controller receives the application context, so none of them can hold on to the
        // passed context itself.
        final Context applicationContext = context.getApplicationContext();
        this.callback = callback;
        this.controllers = new ConstraintController[] { new StorageNotLowController(applicationContext, taskExecutor), new BatteryNotLowController(applicationContext, taskExecutor), new NotChargingController(applicationContext, taskExecutor), new NetworkConnectedController(applicationContext, taskExecutor), new NetworkUnmeteredController(applicationContext, taskExecutor), new NetworkNotRoamingController(applicationContext, taskExecutor), new NetworkMeteredController(applicationContext, taskExecutor) };
        this.lock = new Object();
    }

    /**
     * Returns false as soon as one controller's containsId matches the id, and true only when none
     * does. Example: an id held by NetworkConnectedController is rejected after the storage,
     * battery and charging controllers have been checked.
     */
    public final boolean areConstraintsMet(final String s) {
        synchronized (this.lock) {
            for (final ConstraintController<?> constraintController : this.controllers) {
                if (constraintController.containsId(s)) {
                    final k_2 logger = k_2.c();
                    String.format("Work %s constrained by %s", s, constraintController.getClass().getSimpleName());
                    logger.a();
                    return false;
                }
            }
            return true;
        }
    }

    public final void reportConstraintsMet(final List<String> list) {
        synchronized (this.lock) {
            // Only ids that pass areConstraintsMet are forwarded; an id reported here but still
            // held by another controller is dropped. The callback is called even when the filtered
            // list ends up empty.
            final ArrayList<String> list2 = new ArrayList<String>();
            for (final String s : list) {
                if (this.areConstraintsMet(s)) {
                    final k_2 logger = k_2.c();
                    String.format("Constraints met for %s", s);
                    logger.a();
                    list2.add(s);
                }
            }
            if (this.callback != null) {
                this.callback.onConstraintsMet(list2);
            }
        }
    }

    public final void reportConstraintsNotMet(final List<String> list) {
        synchronized (this.lock) {
            if (this.callback != null) {
                // Unlike reportConstraintsMet, this forwards the list unfiltered.
                this.callback.onConstraintsNotMet(list);
            }
        }
    }

    public final void replaceWorkSpecs(final Iterable<WorkSpec> iterable) {
        synchronized (this.lock) {
            // Callbacks are detached first so that no controller reports to this tracker while the
            // specs are only partly updated. They are reattached with this tracker once every
            // controller holds the new set.
            final ConstraintController<?>[] controllers = this.controllers;
            for (int length = controllers.length, i = 0; i < length; ++i) {
                controllers[i].setCallback(null);
            }
            final ConstraintController<?>[] controllers2 = this.controllers;
            for (int length2 = controllers2.length, j = 0; j < length2; ++j) {
                controllers2[j].updateConstraints(iterable);
            }
            final ConstraintController<?>[] controllers3 = this.controllers;
            for (int length3 = controllers3.length, k = 0; k < length3; ++k) {
                controllers3[k].setCallback(this);
            }
        }
    }

    public final void resetTrackers() {
        synchronized (this.lock) {
            for (final ConstraintController<?> constraintController : this.controllers) {
                // Each controller resets its own state; this method does not change the callbacks
                // set by replaceWorkSpecs.
                constraintController.reset();
            }
        }
    }
}
