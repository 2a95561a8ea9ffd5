/*
 * Consumer that performs one of three actions, chosen by kind, when it receives a value. Kind 0
 * forwards a Boolean permission result to an emitter. Kind 1 opens location settings for a
 * GpsPermissionActivity through a RequestDispatcher. Any other kind completes a w_2 emitter with a
 * ForecastAlertDrawable.
 */
package com.fenlerix.android.jump.activity.settings;

import android.graphics.drawable.Drawable;

import asset.copy.Consumer;

import com.fenlerix.android.mobile.activity.onboarding.GpsPermissionActivity;

import app.activityrequest.RequestDispatcher;
import forecast.ForecastAlert;
import app.forecast2.ForecastAlertDrawable;

public final class ResultConsumer implements Consumer {

    public final Object first;
    public final Object second;

    public final int kind;

    public ResultConsumer(Object first, Object second, int kind) {

        this.kind = kind;

        this.first = first;
        this.second = second;
    }

    @Override
    public void execute(Object value) {

        switch (this.kind) {
            case 0:  AndroidPermissionService.emitGrantResult((io.reactivex.w_2) first,
                                                              (AndroidPermissionService) second, (Boolean) value);
                     break;

            case 1:  GpsPermissionActivity.openLocationSettings((GpsPermissionActivity) this.first,
                                                                (RequestDispatcher)this.second);
                     break;

            // The default branch pairs the captured ForecastAlert with the Drawable received as
            // the value, then signals success through the emitter held in first.
            default: ((io.reactivex.w_2) first).onSuccess(new ForecastAlertDrawable((ForecastAlert) second,
                                                                                    (Drawable) value));
        }
    }
    
}
