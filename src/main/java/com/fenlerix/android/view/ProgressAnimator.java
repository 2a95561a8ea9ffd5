/*
 * Turns the duration in progressModel into a progress value from 0 to 1000 for data binding: a
 * linear ValueAnimator updates progress, observers are notified, and at the end the complete or
 * finish Command runs. Each visibility, mode or model setter restarts the animator, and
 * startAnimation always cancels the previous one first, so at most one runs. Nothing here restarts
 * it after it ends; another cycle needs refresh or a setter.
 */
package com.fenlerix.android.view;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.databinding.BaseObservable;

import app.measure.Duration2;
import asset.copy.Command;

public final class ProgressAnimator extends BaseObservable implements ValueAnimator.AnimatorUpdateListener {

    // linear animation from 0 to 1000
    private ValueAnimator valueAnimator = null;

    private String title;
    private String subtitle;
    private int progress;
    private Duration2 progressModel;
    private boolean visible = true;
    private boolean autoStart = true;
    private boolean repeatEnabled = false;
    private boolean pulseEnabled = false;
    private Command pauseAction;
    private Command completeAction;
    private Command finishAction;
    private Command resetAction;

    private void startAnimation() {
        stopAnimation();

        // manage animator only if we have a model, and the view is visible and repeating
        // or auto-started and pulsing, else don't need it
        if (progressModel != null && ((visible && repeatEnabled) || (autoStart &&  pulseEnabled))) {

            valueAnimator = ValueAnimator.ofInt(0, 1000);
            // A zero duration makes the animator jump straight to 1000, which onAnimationUpdate
            // turns into progress 0, so the end actions do not run.
            valueAnimator.setDuration(progressModel.getMillis());
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(this);
            valueAnimator.start();
        }
    }

    private void stopAnimation() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            // Progress is zeroed without a notification; callers that must update the view notify
            // themselves, as reset does.
            progress = 0;
        }
    }

    public final void setAutoStart(final boolean autoStart) {
        this.autoStart = autoStart;
        startAnimation();
        notifyPropertyChanged(447);
    }

    public final void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(448);
    }

    public final void setRepeatEnabled(boolean repeatEnabled) {
        this.repeatEnabled = repeatEnabled;
        notifyPropertyChanged(441);
        notifyPropertyChanged(723);
        startAnimation();
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        startAnimation();
        notifyPropertyChanged(727);
    }

    public final void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(728);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // ofInt delivers Integer values from 0 to 1000.
        final int animProgress  = (Integer) animation.getAnimatedValue();

        if (progressModel != null && progressModel.getMillis() != 0) {
            progress = animProgress;
        }
        else {
            progress = 0;
        }
        // Sent before stopAnimation below zeroes progress, so observers see the final 1000.
        notifyPropertyChanged(73);

        // if it's time for full display can display parameters
        if (progress >= 1000) {
            // stop animation now
            stopAnimation();

            // if repeating, run the complete action
            if (repeatEnabled) {
                // With repeating and a complete action, the return skips the finish action;
                // without a complete action, control falls through to the pulse check.
                if (completeAction != null) {
                    completeAction.execute();
                    return;
                }
            }
            if (pulseEnabled) {
                if (finishAction != null) {
                    finishAction.execute();
                }
            }
        }
    }

    /**
     * Stops the progress bar, resets it to 0%
     * and runs the reset action if one is set.
     */
    public final void reset() {
        // stopAnimation only zeroes progress when an animator exists, so the zeroing below also
        // covers a bar that never started.
        stopAnimation();

        // reset to 0%
        progress = 0;
        notifyPropertyChanged(73);

        if (resetAction != null) {
            resetAction.execute();
        }
    }

    public final void pauseAnimation() {
        // Progress drops to 0 if an animator existed, but no notification is sent here.
        stopAnimation();

        if (pauseAction != null) {
            pauseAction.execute();
        }
    }

    public final void setProgressModel(final Duration2 progressModel) {
        this.progressModel = progressModel;
        notifyPropertyChanged(441);
        notifyPropertyChanged(723);
        startAnimation();
    }

    public final void setPulseEnabled(final boolean pulseEnabled) {
        this.pulseEnabled = pulseEnabled;
        notifyPropertyChanged(441);
        notifyPropertyChanged(723);
        startAnimation();
    }

    public final void setCompleteAction(final Command completeAction) {
        this.completeAction = completeAction;
    }

    public final void setPauseAction(final Command pauseAction) {
        this.pauseAction = pauseAction;
    }

    public final void dispose() {
        stopAnimation();
    }

    public final int getProgress() {
        return progress;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final boolean isPulsing() {
        // Both this and isRepeating report true only while a model is set.
        return pulseEnabled && progressModel != null;
    }

    public final boolean isAutoStart() {
        return autoStart;
    }

    public final boolean isRepeating() {
        return repeatEnabled && progressModel != null;
    }

    public final boolean isVisible() {
        return visible;
    }

    /**
     * Restarts from 0 under the same conditions the setters use.
     */
    public final void refresh() {
        startAnimation();
    }

    public final void setFinishAction(final Command finishAction) {
        this.finishAction = finishAction;
    }

    public final void setResetAction(final Command resetAction) {
        this.resetAction = resetAction;
    }
}
