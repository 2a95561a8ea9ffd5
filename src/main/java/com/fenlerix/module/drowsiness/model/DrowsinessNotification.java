/*
 * Mutable pairing of a drowsiness event id with the kind of notification raised for it; values are
 * stored as passed, with no checks.
 */
package com.fenlerix.module.drowsiness.model;

public class DrowsinessNotification {
    private String mDrowsinessId;
    private DrowsinessNotificationType mType;

    public DrowsinessNotification(String drowsinessId, DrowsinessNotificationType type) {
        mDrowsinessId = drowsinessId;
        mType = type;
    }

    public String getDrowsinessId() {
        return mDrowsinessId;
    }

    public DrowsinessNotificationType getType() {
        return mType;
    }

    public void setDrowsinessId(String drowsinessId) {
        mDrowsinessId = drowsinessId;
    }

    public void setType(DrowsinessNotificationType type) {
        mType = type;
    }
}
