package com.fenlerix.android.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.fenlerix.android.activity.DispatchingUserEventsActivity;

import java.lang.ref.WeakReference;

/**
 * This activity is used to allow other activity to change brightness to the preferedLevel.
 * It applies the brightness level given in its intent and is dismissed shortly after.
 */
public class DummyBrightnessActivity extends DispatchingUserEventsActivity {
    private Handler handler;
    private Runnable finishRunnable;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // screenBrightness runs from 0 to 1. A missing extra gives 0, the dimmest level, and a
        // negative value defers to the system setting.
        float newBrightnessLevel = intent.getFloatExtra("BrightnessLevel", 0);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = newBrightnessLevel;
        getWindow().setAttributes(layoutParams);

        handler = new Handler();

        finishRunnable = new FinishActivityRunnable(DummyBrightnessActivity.this);
        // The activity closes itself 500 ms after applying the level.
        handler.postDelayed(finishRunnable, 500);
    }

    @Override
    protected final void onDestroy() {
        // Drops a pending finish so it does not run after destroy.
        handler.removeCallbacks(finishRunnable);
        super.onDestroy();
    }

    /**
     * Finishes the activity if it is still referenced.
     */
    static final class FinishActivityRunnable implements Runnable {
        /**
         * A weak reference, so the queued runnable does not keep a destroyed activity alive.
         */
        private final WeakReference<Activity> activityRef;

        public FinishActivityRunnable(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void run() {
            Activity activity = activityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
