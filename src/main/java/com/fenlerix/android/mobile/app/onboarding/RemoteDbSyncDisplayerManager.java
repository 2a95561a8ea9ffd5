package com.fenlerix.android.mobile.app.onboarding;

/**
 * Decides whether the remote database sync dialog should be shown.
 */
public interface RemoteDbSyncDisplayerManager {

    /**
     * @return true if a RemoteDb sync dialog should be displayed.
     */
    boolean shouldDisplaySync();
}
