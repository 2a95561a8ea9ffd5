/*
 * Contract for a background thread owner that exposes its looper and tells listeners when the
 * thread starts and when it is destroyed.
 */
package com.fenlerix.android.mobile.controllers.background;

import android.os.Looper;

public interface BackgroundControllerNotifier {

    Looper getLooper();

    void addListener(BackgroundControllerNotifier.BackgroundNotifierListener listener);

    void removeListener(BackgroundControllerNotifier.BackgroundNotifierListener listener);

    interface BackgroundNotifierListener {
        void onStarted();
        void onDestroy();
    }
}
