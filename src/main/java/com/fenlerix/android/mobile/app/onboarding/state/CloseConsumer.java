/*
 * Stateless singleton RxJava consumer that calls startSync on each RemoteDbSyncState it receives.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import app.state.RemoteDbSyncState;
import io.reactivex.functions.Consumer;

public final class CloseConsumer implements Consumer<RemoteDbSyncState> {
    public static final CloseConsumer INSTANCE = new CloseConsumer();

    private CloseConsumer() {
    }

    @Override
    public final void accept(RemoteDbSyncState state) {
        state.startSync();
    }
}
