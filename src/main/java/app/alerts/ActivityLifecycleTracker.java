/*
 * Forwards activity lifecycle events to a LifecycleBinder. The constructor registers the tracker
 * with the Application; after that, each create, start and resume of an AppCompatActivity calls
 * attach, and each pause, stop and destroy calls detach. Activities of other types are skipped,
 * and a trace is logged only when one of them is created. Over one activity's life the binder
 * therefore gets attach and detach several times, in the order Android delivers these callbacks.
 */
package app.alerts;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.lifecycle.LifecycleBinder;
import com.fenlerix.controller.Controller;
import log.LogDelegate;

final class ActivityLifecycleTracker implements Controller, Application.ActivityLifecycleCallbacks {
    private final LifecycleBinder controller;

    ActivityLifecycleTracker(LifecycleBinder lifecycleBinder, Application application) {
        this.controller = lifecycleBinder;
        // Registering here hands out this object before the constructor returns, and callbacks
        // arrive only for lifecycle events that happen after this call.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity instanceof AppCompatActivity) {
            this.controller.attach((AppCompatActivity) activity);
        } else {
            LogDelegate.INSTANCE.trace("activity is not a AppCompatActivity");
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            this.controller.detach((AppCompatActivity) activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        // Pausing detaches even while the activity may still be visible, and the matching resume
        // attaches it again.
        if (activity instanceof AppCompatActivity) {
            this.controller.detach((AppCompatActivity) activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            this.controller.attach((AppCompatActivity) activity);
        }
    }

    /**
     * Saved instance state is not forwarded to the binder.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            this.controller.attach((AppCompatActivity) activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            this.controller.detach((AppCompatActivity) activity);
        }
    }
}
