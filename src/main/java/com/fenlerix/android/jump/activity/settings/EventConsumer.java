/*
 * Consumer that performs one of three callbacks, chosen by kind, using the consumed value and the
 * two captured objects. Kind 0 forwards a Boolean grant result to an emitter. Kind 1 runs a
 * shutdown dialog action. Any other kind applies captured application info to the TrackingService
 * received as the value.
 */
package com.fenlerix.android.jump.activity.settings;

import asset.copy.Command;
import asset.copy.Consumer;

import com.fenlerix.android.tracking.TrackingApplicationInfoEnum;
import com.fenlerix.android.tracking.TrackingService;

import app.shutdown.ShutdownDialog;

public final class EventConsumer implements Consumer {

    public final Object first;
    public final Object second;

    public final int kind;

    public EventConsumer(Object first, Object second, int kind) {

        this.kind = kind;

        this.first = first;
        this.second = second;
    }

    @Override
    public void execute(Object value) {

        switch (kind) {
            case 0: AndroidPermissionService.emitGrantResultAlt((io.reactivex.w_2) first,
                                                                (AndroidPermissionService) second,
                                                                (Boolean) value);
                    break;

            case 1: ShutdownDialog.onDialogAction((ShutdownDialog) this.first, (Command) this.second);
                    break;

            // Here the consumed value is the receiver, not an argument: first must be a
            // TrackingApplicationInfoEnum, and second is passed as its value.
            default: ((TrackingService) value).setApplicationInfo((TrackingApplicationInfoEnum) first, second);
        }
    }
    
}
