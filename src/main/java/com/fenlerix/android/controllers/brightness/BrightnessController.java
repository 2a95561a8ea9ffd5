/*
 * Drives screen brightness from lifecycle and brightness events. onServiceCreated registers this
 * object as a brightness listener, and onServiceDestroyed removes it. Whenever a non-null activity
 * is set, or the automatic-brightness state changes, resetBrightness runs. In automatic mode it
 * asks the service to reset the brightness; otherwise it forces a persisted level of 0 percent.
 */
package com.fenlerix.android.controllers.brightness;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.core.ValriLinLifecycleListenerController;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.services.brightness.BrightnessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BrightnessController implements ValriLinLifecycleListenerController, BrightnessService.BrightnessListener, AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener {

    private static final Logger log = LoggerFactory.getLogger(BrightnessController.class);

    /**
     * Holds the last value from onAutomaticBrightnessChanged. It starts false, so the manual
     * branch is used until the first report arrives.
     */
    private boolean automaticBrightnessActive;

    @Override
    public void onServiceDestroyed() {
        this.getBrightnessService().removeListener(this);
    }

    private void resetBrightness() {
        if (this.automaticBrightnessActive) {
            this.getBrightnessService().resetBrightness();
        }
        else {
            // Zero percent maps to level 0 and is persisted.
            this.setBrightnessLevel(0, true);
        }
    }

    private void setBrightnessLevel(int levelPercent,boolean persist) {
        log.debug("setLevel brightness:" + levelPercent+" persist:"+persist);
        // Scales a percentage to the 0–255 range. For example, 50 gives 127.5, which rounds to
        // 128; 100 gives 255.
        int level = (int) Math.round(levelPercent * 255.0F / 100.0);
        this.getBrightnessService().setBrightnessLevel(level, persist);
    }

    private BrightnessService getBrightnessService() {
        return null;
    }

    @Override
    public void onActivityChanged(@Nullable Activity setActivity) {
        // A null activity, for example when the activity is cleared, leaves the brightness
        // unchanged.
        if (setActivity != null) {
            this.resetBrightness();
        }
    }

    @Override
    public void onAutomaticBrightnessChanged(boolean isActived) {
        log.debug("onAutomaticBrightnessEnabledChanged isActived:" + isActived);
        // The flag is stored before the reset so that resetBrightness takes the branch matching
        // the new state.
        this.automaticBrightnessActive = isActived;
        this.resetBrightness();
    }

    @Override
    public void onServiceCreated(ValriLin valriLin) {
        getBrightnessService().addListener(this);
    }

    @Override
    public void onServiceStarted(ValriLin valriLin) {
        // nothing to do
    }

    @Override
    public void onServiceStopped(ValriLin valriLin) {
        // nothing to do
    }
}
