/*
 * Mutable settings for one notification kind: a level and a repeat interval, both floats, stored
 * as given with no range checks.
 */
package com.fenlerix.module.drowsiness.model;

public class DrowsinessNotificationConfiguration {
    private DrowsinessNotificationType mType;
    private float mLevel;
    private float mRepeatInterval;

    public DrowsinessNotificationConfiguration(DrowsinessNotificationType type, float level, float repeatInterval) {
        mType = type;
        mLevel = level;
        mRepeatInterval = repeatInterval;
    }

    /**
     * Delegates to the full constructor with a repeat interval of 0.0, so a configuration built
     * this way reports zero from getRepeatInterval until setRepeatInterval is called.
     */
    public DrowsinessNotificationConfiguration(DrowsinessNotificationType type, float level) {
        this(type, level, 0.0f);
    }

    public float getLevel() {
        return mLevel;
    }

    public float getRepeatInterval() {
        return mRepeatInterval;
    }

    public DrowsinessNotificationType getType() {
        return mType;
    }

    public void setLevel(float level) {
        mLevel = level;
    }

    public void setRepeatInterval(float repeatInterval) {
        mRepeatInterval = repeatInterval;
    }

    public void setType(DrowsinessNotificationType type) {
        mType = type;
    }
}
