package com.fenlerix.android.mobile.app.onboarding.state;

import app.state.RemoteDbSyncState;
import sync.SyncCallback;

public final class CloseConsumer implements SyncCallback {
    public static final CloseConsumer INSTANCE = new CloseConsumer();

    private CloseConsumer() {
    }

    /**
     * obj must be a RemoteDbSyncState. Any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((RemoteDbSyncState) obj).startSync();
    }
}
