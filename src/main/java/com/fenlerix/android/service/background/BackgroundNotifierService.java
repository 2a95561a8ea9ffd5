/*
 * Subscription interface for app visibility: listeners are added or removed and are told when the
 * app moves to the foreground or the background.
 */
package com.fenlerix.android.service.background;

public interface BackgroundNotifierService {

    interface BackgroundNotifierServiceListener {
        void onForeground();
        void onBackground();
    }

    void removeListener(BackgroundNotifierServiceListener listener);

    void addListener(BackgroundNotifierServiceListener listener);
}
