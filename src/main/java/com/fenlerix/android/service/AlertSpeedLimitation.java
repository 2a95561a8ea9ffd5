/*
 * Listens to the speed limit service once start is called, and plays the speed-limit-changed beep
 * through FileSoundService. It does this for each non-null change whose type is not ALERT, and
 * only while the setting for that beep is on. start subscribes and keeps the Disposable, and stop
 * disposes it, so stop must follow start. Both also set serviceAvailable, and only when the
 * application returns a ValriLin.
 */
package com.fenlerix.android.service;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.settings.repository.SpeedLimitSettingsRepository;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.audio.utils.BipEnum;
import com.fenlerix.coyote.model.speed.SpeedLimit;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * This class aims to check a new speed limit state and to play a beep.
 */
public class AlertSpeedLimitation {
    private final CoyoteApplication application;
    private Disposable subscription;
    private boolean serviceAvailable;
    private final SpeedLimitService speedLimitService;
    private final SpeedLimitSettingsRepository settingsRepository;

    public AlertSpeedLimitation(CoyoteApplication application, SpeedLimitService speedLimitService, SpeedLimitSettingsRepository settingsRepository) {
        this.application = application;
        this.serviceAvailable = false;
        this.speedLimitService = speedLimitService;
        this.settingsRepository = settingsRepository;
    }

    public void onSpeedLimitChanged(SpeedLimit model) {
        if (model == null) return;
        boolean isAlert;
        SpeedLimit.Type type = model.getType();
         isAlert = type == SpeedLimit.Type.ALERT;
        if (isAlert) {
            // speed limit change appears on speed ALERT => don't play beep
            return;
        }

        // The setting is read again on every change, so switching it takes effect on the next
        // emitted limit without subscribing again.
        boolean isPlaySpeedLimitBip = settingsRepository.getSettings().getSpeedLimitChangedBip().get();
        if (isPlaySpeedLimitBip) {
            new StringBuilder().
                    append("PLAY BEEP SPEED LIMIT CHANGED : ").append(model).
                    append(" (type : ").append(type);
            // play beep
            ((MutableServiceRepository) application.getServiceRepository()).get(FileSoundService.class).playBip(BipEnum.BIP_SPEED_LIMIT_CHANGED, null);
        }
    }

    public void start() {
        ValriLin valriLin = application.getValriLin();
        // serviceAvailable becomes true only when a ValriLin is present; without one it keeps its
        // previous value.
        if (!this.serviceAvailable && valriLin != null) {
            this.serviceAvailable = true;
        }
        // Each emitted SpeedLimit is passed to onSpeedLimitChanged on the scheduler returned by
        // Schedulers.a(), and the Disposable is kept for stop.
        subscription = speedLimitService.getSpeedLimitObservable()
                .observeOn(Schedulers.a())
                .subscribe(this::onSpeedLimitChanged);
    }

    public void stop() {
        ValriLin valriLin = application.getValriLin();
        if (this.serviceAvailable && valriLin != null) {
            this.serviceAvailable = false;
        }
        // start must have run before this, because subscription is null until then.
        subscription.dispose();
    }
}
