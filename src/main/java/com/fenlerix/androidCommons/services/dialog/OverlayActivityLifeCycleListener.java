/*
 * Keeps a view attached as a window over a host activity and follows that activity through
 * Application lifecycle callbacks. show stores the window manager, layout params and a weak
 * activity reference, registers with the Application, moves to STARTED and adds the view on the UI
 * thread. Pausing or destroying the tracked activity removes the view, and resuming an activity of
 * the same class re-adds it on that instance. State moves only from NOT_STARTED to STARTED to
 * DONE, and unregistering sets DONE.
 */
package com.fenlerix.androidCommons.services.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.fenlerix.logger.LogCategory;

import dialog.OverlayHandle;
import dialog.ViewProvider;

import log.LogDelegate;

import java.lang.ref.WeakReference;

/**
 * Wrapper to display Modal/Overlay independently of the activity lifecycle.<br>
 */
public final class OverlayActivityLifeCycleListener implements Application.ActivityLifecycleCallbacks, OverlayHandle  {
    private enum State {
        NOT_STARTED, STARTED, DONE
    }
    /**
     * When false, the handle unregisters on the first pause it observes, so the view is not
     * brought back on resume.
     */
    private final boolean persistent;
    private final ViewProvider viewProvider;
    /**
     * Null or detached (no window id) means the view must be added again; removal resets it to
     * null.
     */
    private View view;
    /**
     * Weak so the handle does not keep a finished activity alive; once cleared, the next lifecycle
     * callback unregisters the handle.
     */
    private WeakReference<Activity> activityRef;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private State state = State.NOT_STARTED;
    private Application application;

    public OverlayActivityLifeCycleListener(ViewProvider viewProvider, boolean persistent) {
        this.viewProvider = viewProvider;
        this.persistent = persistent;
    }

    public static void addOverlayView(OverlayActivityLifeCycleListener listener, Activity activity) {
        if (listener.isActivityUnusable(activity)) {
            LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "Not adding modal/overlay: activity finishing");
            listener.unregister();
            return;
        }
        try {
            LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "Adding modal/overlay");
            LogDelegate.INSTANCE.warn("show: state=" + listener.state);
            // A new view is created on each add and stored before addView, so if addView throws,
            // the field holds a view with no window id and a later resume tries again.
            listener.view = listener.viewProvider.createView(activity);
            listener.windowManager.addView(listener.view, listener.layoutParams);
            LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "Modal/overlay added");
        } catch (WindowManager.BadTokenException e) {
            LogDelegate.INSTANCE.debug(String.format("Exception raised when trying to add %s with state=%s and activity finishing=%b",
                    listener.viewProvider.getClass().getSimpleName(), listener.state.name(), listener.isActivityUnusable(activity)));
        }
    }

    private void showOnUiThread() {
        // Skips the add while the current view is attached, so repeated resumes do not stack
        // views.
        if (view == null || view.getWindowId() == null) {
            Activity activity = activityRef.get();
            if (isActivityUnusable(activity)) {
                return;
            }
            activity.runOnUiThread(() -> addOverlayView(this, activity));
        }
    }

    private void unregister() {
        application.unregisterActivityLifecycleCallbacks(this);
        state = State.DONE;
    }

    /**
     * The create, start and stop callbacks call this only for this side effect: a cleared
     * reference stops the handle listening.
     */
    private Activity getCurrentActivity() {
        Activity activity = activityRef.get();
        if(activity == null) {
            unregister();
        }
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        getCurrentActivity();
    }

    @Override
    public void onActivityStarted(Activity activity) {

        getCurrentActivity();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Activity currentActivity = getCurrentActivity();
        if(currentActivity==null) {
            return;
        }
        // Classes are compared, not instances, so a recreated instance of the same activity, e.g.
        // after rotation, becomes the new target and gets the view with its own window manager.
        if(activity.getClass() == currentActivity.getClass()) {
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            activityRef = new WeakReference<>(activity);
            showOnUiThread();
        }
    }


    @Override
    public void onActivityPaused(Activity activity) {
        Activity currentActivity = getCurrentActivity();
        if(currentActivity==null) {
            return;
        }
        if(activity == currentActivity) {
            removeViewSafely();
        }
        // Runs after a pause of any activity, whether or not it is the tracked one.
        if(!persistent) {
            unregister();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        getCurrentActivity();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Activity currentActivity = getCurrentActivity();
        if(currentActivity==null) {
            return;
        }
        if(activity == currentActivity) {
            removeViewSafely();
        }
        // Unlike pause, only destruction of the tracked activity unregisters a non-persistent
        // handle.
        if(!persistent && activity == currentActivity) {
            unregister();
        }
    }

    private boolean isActivityUnusable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private void removeView() {
        if (view == null) {
            return;
        }
        // removeViewImmediate detaches synchronously, so the view is gone when this returns.
        windowManager.removeViewImmediate(this.view);
        view = null;
        LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "Modal/overlay removed");

    }

    private void removeViewSafely() {
        if(view != null && view.getWindowId() != null)
        {
            // Window views must be changed on the main thread, so calls from other threads are
            // posted to it.
            if (Looper.getMainLooper() == Looper.myLooper())
            {
                removeView();
            }
            else
            {
                new Handler(Looper.getMainLooper()).post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        removeView();
                    }
                });
            }
        }
    }

    @Override
    public void dismiss() {
        // Nothing was registered yet, so there is nothing to undo.
        if(state == State.NOT_STARTED) {
            LogDelegate.INSTANCE.trace("trying to dismiss not shown view. state=" + state);
            return;
        }
        LogDelegate.INSTANCE.trace("dismiss view state=" + state);
        // In DONE the view is left as is and only unregister runs again.
        if(state == State.STARTED) {
            removeViewSafely();
        }
        unregister();
    }

    public void show(WindowManager windowManager, WindowManager.LayoutParams layoutParams, Activity activity) {
        LogDelegate.INSTANCE.trace("show: " + activity.getClass().getSimpleName() + " / "+ windowManager + " state="+state);
        // A handle is shown once; later calls, including after DONE, are ignored.
        if(state != State.NOT_STARTED) {
            return;
        }
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        activityRef = new WeakReference<>(activity);
        application =  activity.getApplication();
        application.registerActivityLifecycleCallbacks(this);
        this.state = State.STARTED;
        showOnUiThread();
    }

    /**
     * Removes on the calling thread, without changing state or unregistering.
     */
    public static void removeOverlayView(OverlayActivityLifeCycleListener item1) {
        item1.removeView();
    }

    @Override
    public String toString() {
        return this.viewProvider.toString();
    }

}
