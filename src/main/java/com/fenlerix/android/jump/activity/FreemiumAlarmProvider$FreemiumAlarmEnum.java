/*
 * Defines the two freemium reminder notifications, each carrying a key, a text resource, a
 * PendingIntent request code, a parsing index and an alarm key. Constants are looked up by ordinal
 * or by request code, and each one lazily builds and caches the broadcast Intent that
 * FreemiumAlarmProvider wraps in a PendingIntent.
 */
package com.fenlerix.android.jump.activity;

import com.fenlerix.android.frontend.R;
import android.content.Context;
import android.content.Intent;

import com.fenlerix.android.ui.intent.DisplayFreemiumNotificationIntent;

public enum FreemiumAlarmProvider$FreemiumAlarmEnum {
    FIRST_FREE_CONNECTION("DiscoveryFreemiumFirstNotification", R.string.first_freemium_push_text, 2, 4, "FirstFreemiumPush"),
    SECOND_FREE_CONNECTION("DiscoveryFreemiumSecondNotification", R.string.second_freemium_push_text, 3, 5, "SecondFreemiumPush");
    
    private final String mAlarmKey;
    private final String mKey;
    private Intent mIntent = null;
    private final int mNotificationTextId;
    private final int mParsingIndex;
    private final int mRequestCode;
    /**
     * 86400000 ms is 24 hours, the same for both constants.
     */
    private final long mTimeToDisplayNotification = 86400000;

    /**
     * Looks up by ordinal: 0 gives FIRST_FREE_CONNECTION, 1 gives SECOND_FREE_CONNECTION, and any
     * other index gives null instead of an exception.
     */
    public static FreemiumAlarmProvider$FreemiumAlarmEnum get(int index) {
        if (index >= 0 && index < values().length) {
            return values()[index];
        }
        return null;
    }

    /**
     * Matches on request code, not ordinal: 3 returns "SecondFreemiumPush", while a code with no
     * constant, such as 0, returns the empty string.
     */
    public static String getAlarmKey(int requestCode) {
        for (FreemiumAlarmProvider$FreemiumAlarmEnum fae : values()) {
            if (fae.mRequestCode == requestCode) {
                return fae.mAlarmKey;
            }
        }
        return "";
    }

    private FreemiumAlarmProvider$FreemiumAlarmEnum(String key, int notificationTextId, int requestCode, int parsingIndex, String alarmKey) {
        this.mKey = key;
        this.mNotificationTextId = notificationTextId;
        this.mRequestCode = requestCode;
        this.mParsingIndex = parsingIndex;
        this.mAlarmKey = alarmKey;
    }

    public final String getKey() {
        return this.mKey;
    }

    public final int getParsingIndex() {
        return this.mParsingIndex;
    }

    public final int getRequestCode() {
        return this.mRequestCode;
    }

    /**
     * Built once, with the first caller's context: the notification text is resolved from that
     * context's resources and later contexts are ignored. Enum constants live for the whole
     * process, so this cached Intent is reused by every later call, and its extras carry the
     * resolved text rather than the resource id.
     */
    public final Intent getIntent(Context context) {
        if (this.mIntent == null) {
            this.mIntent = new Intent(context, DisplayFreemiumNotificationIntent.class);
            this.mIntent.putExtra("RequestCode", this.mRequestCode);
            this.mIntent.putExtra("ResourceString", context.getResources().getString(this.mNotificationTextId));
        }
        return this.mIntent;
    }

    public final long getTimeToDisplayNotification() {
        return this.mTimeToDisplayNotification;
    }
}
