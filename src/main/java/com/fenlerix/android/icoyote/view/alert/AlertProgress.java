/*
 * Shows an alert's progress as a horizontal bar plus ten graduation images, and drives the bar's
 * transparency from the vehicle speed against the alert's speed limit. setAlert stores the alert,
 * rebuilds the bar's coloured drawable, reposts the blink runnable after a delay chosen from the
 * current progress quarter, then updateLevel sets the progress and picks an alpha level. Theme
 * changes repaint the bar and graduations, and tunnel-mode broadcasts hide the graduations and
 * fill the bar. onAttach registers the theme listener and tunnel receiver, and onDetach
 * unregisters both and cancels pending blink callbacks. The alert, alphaLevel, hidden flag,
 * handler and runnable are state shared across these calls.
 */
package com.fenlerix.android.icoyote.view.alert;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lordevia.display.PoiDisplay;
import com.fenlerix.android.alert.AlertModelOld;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.ui.broadcast.TunnelModeBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.TunnelModeBroadcastReceiver.ITunnelModeChanged;
import com.fenlerix.theme.UIResourceManager;
import com.fenlerix.theme.UIResourceManager.IThemeChangedListener;

import eu.rennorex.android.view.NSFrameLayout;

/**
 * Progress bar with graduations which indicates the progress of an alert.
 */
public class AlertProgress extends NSFrameLayout implements ITunnelModeChanged, IThemeChangedListener {

    /**
     * Package-private so that the static animateAlpha helper can animate its alpha.
     */
    ProgressBar progressBar;
    private ImageView[] graduations;
    /**
     * Created in initView on the constructing thread; every post and remove of updateRunnable goes
     * through this one handler.
     */
    Handler handler;

    Runnable updateRunnable;

    /**
     * Level currently in effect; updateLevel only reposts the blink runnable when its freshly
     * computed level differs from this value.
     */
    AlphaLevel alphaLevel;
    AlertModelOld alert;

    // tunnel
    private TunnelModeBroadcastReceiver tunnelReceiver;
    /**
     * True while tunnel mode is on; while set, updateLevel leaves the bar's progress untouched.
     */
    private boolean hidden = false;

    /**
     * Alpha values applied to the progress bar; a higher value makes the bar more opaque.
     */
    enum AlphaLevel {
        DEFAULT_ALPHA(0.41f),
        MIDDLE_ALPHA(0.61f),
        MAX_ALPHA(0.91f),
        NO_BLINKING_ALPHA(0.45f);

        private float alphaLevel;
        private AlphaLevel(float alphaLevel) {
            this.alphaLevel = alphaLevel;
        }
        public final float getAlphaLevel() {
            return alphaLevel;
        }
    }

    public AlertProgress(Context context) {
        super(context);
    }

    public AlertProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlertProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the base view's construction path, so every field used later is created here.
     */
    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        handler = new Handler();
        updateRunnable = new BlinkRunnable(this);

        inflateLayout(context, R.layout.alert_progress, this);

        progressBar = findViewById(R.id.alert_progress_bar);
        // Order is the five top marks (0 to 100) followed by the five bottom marks; every loop
        // treats all ten alike.
        graduations = new ImageView[]{
                findViewById(R.id.alert_progress_graduation_top_0),
                findViewById(R.id.alert_progress_graduation_top_25),
                findViewById(R.id.alert_progress_graduation_top_50),
                findViewById(R.id.alert_progress_graduation_top_75),
                findViewById(R.id.alert_progress_graduation_top_100),
                findViewById(R.id.alert_progress_graduation_bot_0),
                findViewById(R.id.alert_progress_graduation_bot_25),
                findViewById(R.id.alert_progress_graduation_bot_50),
                findViewById(R.id.alert_progress_graduation_bot_75),
                findViewById(R.id.alert_progress_graduation_bot_100)
        };
        // With blinking disabled the start level is NO_BLINKING_ALPHA, which updateLevel never
        // computes, so the first updateLevel call always counts as a change and posts the runnable
        // once.
        alphaLevel = ICoyoteNewApplication.getApplication().getConfiguration().isAlertBlinkingEnabled()
                ? AlphaLevel.DEFAULT_ALPHA : AlphaLevel.NO_BLINKING_ALPHA;
        progressBar.setAlpha(alphaLevel.getAlphaLevel());
        tunnelReceiver = new TunnelModeBroadcastReceiver(this);
    }


    @Override
    public final void onAttach() {
        super.onAttach();
        CoyoteApplication.getInstance().getUIResourceManager().addThemeChangedListener(this);
        CustomLocalBroadcastManager.getInstance().registerReceiver(tunnelReceiver, TunnelModeBroadcastReceiver.getIntentFilter());
    }

    @Override
    public final void onDetach() {
        // Unregisters before stopping the blink so that no tunnel broadcast can arrive and repost
        // work after the callbacks are cleared.
        CustomLocalBroadcastManager.getInstance().unregisterReceiver(tunnelReceiver);
        stopBlinking();
        CoyoteApplication.getInstance().getUIResourceManager().removeThemeChangedListener(this);
        super.onDetach();
    }

    /**
     * The alert must be non-null, because updateProgressDrawable and getBlinkDelay both read from
     * it.
     */
    public void setAlert(AlertModelOld alert) {
        this.alert = alert;
        updateProgressDrawable(CoyoteApplication.getInstance().getUIResourceManager());
        // Clears any pending runnable first so that repeated setAlert calls never leave two blink
        // callbacks queued.
        stopBlinking();
        // The delay is computed before updateLevel runs, so it reflects the bar's previous
        // progress rather than the new alert's progress.
        handler.postDelayed(updateRunnable, getBlinkDelay());
        updateLevel(alert);
    }

    /**
     * Update drawables for progress and graduation according to alert and used theme.
     */
    @Override
    public final void onThemeChanged(UIResourceManager uiResourceManager) {
        // Without an alert there is no POI type to choose a colour from, so only the graduations
        // are refreshed.
        if (alert != null) {
            updateProgressDrawable(uiResourceManager);
        }

        for (ImageView graduation: graduations) {
            graduation.setImageDrawable(uiResourceManager.getDrawable("AlertProgressGraduation"));
        }

    }

    /**
     * Builds a two-layer drawable: a transparent background and a solid colour clipped from the
     * left. The ids let ProgressBar find the progress layer and set its clip level from the
     * progress value. Voice-alert POIs get the orange colour and all others the red one.
     */
    private void updateProgressDrawable(UIResourceManager uiResourceManager) {
        boolean isVoiceAlert = PoiDisplay.isVoiceAlertPoi(alert.getPoiType());
        int drawableColor = uiResourceManager.getColor(
                isVoiceAlert? "AlertProgressOrange" : "AlertProgressRed");

        Drawable[] layers = new Drawable[2];
        layers[0] = new ColorDrawable(0); // transparent color for background
        layers[1] = new ClipDrawable(new ColorDrawable(drawableColor), Gravity.LEFT, ClipDrawable.HORIZONTAL);

        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
    }

    /**
     * Computes the alpha level from speed. With overspeed warning on and a limit of 50, a speed of
     * 46 gives a ratio of 92 and MIDDLE_ALPHA, 51 gives MAX_ALPHA and 40 gives a ratio of 80 and
     * DEFAULT_ALPHA. Without overspeed warning the level is always DEFAULT_ALPHA.
     */
    private void updateLevel(AlertModelOld alert) {
        if (!hidden) {
            progressBar.setProgress(alert.getProgress());
        }
        boolean isAlertOverspeed = CoyoteApplication.getInstance().getServiceRepository().getOverspeedSettings().shouldWarnAboutOverspeed(alert.getPoiType(), alert.getCountryCode()); // used to enable or disable overspeed display
        int speedLimit = alert.getSpeedLimit();
        int vehicleSpeed = (int) alert.getCurrentSpeed();

        // a speed limit of 0 or below, or of 255, is treated as 0
        if ((speedLimit <= 0) || (speedLimit == 255)) {
            speedLimit = 0;
        }

        AlertProgress.AlphaLevel alphaLevelCalculate;
        if (isAlertOverspeed) {
            // Float division does not throw on a zero limit: a positive speed gives infinity and
            // ends in MAX_ALPHA, while a zero speed gives NaN and ends in DEFAULT_ALPHA.
            float ratio = ((float)vehicleSpeed) / ((float)speedLimit) * 100;
            if ((ratio >= 90) && (vehicleSpeed <= speedLimit)) { // close to speedlimit but under it
                alphaLevelCalculate = AlphaLevel.MIDDLE_ALPHA;
            } else if (vehicleSpeed > speedLimit) { // higher speedlimit
                alphaLevelCalculate = AlphaLevel.MAX_ALPHA;
            } else { // under 90percent of current speedlimit
                alphaLevelCalculate = AlphaLevel.DEFAULT_ALPHA;
            }
        } else {
            alphaLevelCalculate = AlphaLevel.DEFAULT_ALPHA;
        }

        if (alphaLevelCalculate != alphaLevel) {
            alphaLevel = alphaLevelCalculate;
            // update blinking
            handler.removeCallbacks(updateRunnable);
            handler.post(updateRunnable); // just toggle immediately once
        }
    }

    private void stopBlinking() {
        handler.removeCallbacks(updateRunnable);
    }


    /**
     * Picks a delay from the quarter of the bar's maximum that contains the current progress,
     * using different values when the alert is at its end. With max 100 the quarter is 25, so
     * progress 30 gives 2000 ms, or 3000 ms at the end. Integer division makes the quarters uneven
     * when max is not a multiple of 4.
     */
    final int getBlinkDelay() {
        boolean atEnd = alert.isAtEnd();

        int max = progressBar.getMax();
        int quarter = max/4;
        int progress = progressBar.getProgress();
        if (progress <= quarter) {
            if (atEnd) {
                return 4000;
            } else {
                return 3000;
            }
        } else if (progress <= 2*quarter) {
            if (atEnd) {
                return 3000;
            } else {
                return 2000;
            }
        } else if (progress <= 3*quarter) {
            if (atEnd) {
                return 2000;
            } else {
                return 1000;
            }
        } else { // last quarter
            if (atEnd) {
                return 1000;
            } else {
                return 2000;
            }
        }
    }

    /**
     * Replaces each graduation's layout params outright, so any margins or weights set before are
     * dropped; the width becomes wrap_content.
     */
    public void setGraduationHeight(int height) {
        for (ImageView graduation: graduations) {
            graduation.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, height));
        }
    }

    /**
     * Called by {@link TunnelModeBroadcastReceiver} when tunnel mode is enabled or disabled.
     * In response to this, this method do some task in order to hide or display this progress
     * and graduations.
     * @param hidden if the tunnel mode is enabled.
     */
    @Override
    public final void onTunnelModeChanged(boolean hidden) {
        // Repeated broadcasts with the same state are ignored.
        if (this.hidden == hidden) {
            return;
        }
        this.hidden = hidden;
        // The receiver can fire before the view is inflated, in which case only the flag is
        // stored.
        if (progressBar != null) {
            if (this.hidden) {
                // Fills the bar while hidden; updateLevel then leaves this value in place until
                // tunnel mode ends.
                progressBar.setProgress(100);
                for (ImageView graduation: graduations) {
                    graduation.setVisibility(INVISIBLE);
                }
            } else {
                for (ImageView graduation: graduations) {
                    graduation.setVisibility(VISIBLE);
                }
                // Restores the real progress and alpha level from the current alert, if there is
                // one.
                if (alert != null) {
                    updateLevel(alert);
                }
            }
        }
    }

    /**
     * Alpha interpolated between the default and middle levels from the vehicle speed,
     * starting at 90 percent of the speed limit.
     */
    static float getOverspeedAlpha(AlertModelOld alert) {
        // Interpolates linearly from DEFAULT_ALPHA at 90% of the limit to MIDDLE_ALPHA at the
        // limit. With a limit of 100, speed 95 gives 0.41 + 0.5 × 0.2 = 0.51. The result is not
        // clamped, so speed 80 gives 0.21.
        int speedLimit = alert.getSpeedLimit();
        int vehicleSpeed = (int) alert.getCurrentSpeed();
        int limit = speedLimit <= 0 || speedLimit == 255 ? 0 : speedLimit;
        float defaultAlpha = AlphaLevel.DEFAULT_ALPHA.getAlphaLevel();
        float limitSpeed = limit;
        float warningSpeed = 0.9F * limitSpeed;
        return defaultAlpha + (vehicleSpeed - warningSpeed) / (limitSpeed - warningSpeed) * (AlphaLevel.MIDDLE_ALPHA.getAlphaLevel()
                - AlphaLevel.DEFAULT_ALPHA.getAlphaLevel());
    }

    /**
     * Animates the bar's alpha over 500 ms with a decelerating curve. The listener receives both
     * end values in reversed order.
     */
    static void animateAlpha(AlertProgress alertProgress, float fromAlpha, float toAlpha) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(alertProgress.progressBar, "alpha", fromAlpha, toAlpha).setDuration(500L);
        animator.setInterpolator(new DecelerateInterpolator(1.5F));
        animator.addListener(new AlphaAnimatorListener(alertProgress, toAlpha, fromAlpha));
        animator.start();
    }
}
