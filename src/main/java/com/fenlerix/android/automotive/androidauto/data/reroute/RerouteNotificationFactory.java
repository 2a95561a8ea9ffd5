package com.fenlerix.android.automotive.androidauto.data.reroute;

import androidx.core.app.l_2;

public interface RerouteNotificationFactory {
    /**
     * Argument order is message, title, description; title is not first.
     */
    public l_2 createNotification(String message, String title, String description);
}
