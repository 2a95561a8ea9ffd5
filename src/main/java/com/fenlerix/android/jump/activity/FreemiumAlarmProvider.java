package com.fenlerix.android.jump.activity;

import android.app.PendingIntent;
import android.content.Context;

public class FreemiumAlarmProvider {
    public static PendingIntent getAlarmPendingIntent(Context context, FreemiumAlarmProvider$FreemiumAlarmEnum fae) {
        // Only FLAG_IMMUTABLE (Android 12 and later require a mutability flag): a matching existing
        // PendingIntent is returned with its old extras.
        return PendingIntent.getBroadcast(context, fae.getRequestCode(), fae.getIntent(context), PendingIntent.FLAG_IMMUTABLE);
    }
}
