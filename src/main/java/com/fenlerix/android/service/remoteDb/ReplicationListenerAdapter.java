package com.fenlerix.android.service.remoteDb;

import app.util.LocaleTag;
import soltetia.ListenerHolder;

public final class ReplicationListenerAdapter implements ListenerHolder.Listener {
    public final ProfileRemoteDbManager manager;

    public ReplicationListenerAdapter(ProfileRemoteDbManager profileRemoteDbManager) {
        this.manager = profileRemoteDbManager;
    }

    @Override
    public final void onChanged(LocaleTag localeTag) {
        // Forwards every change of the credentials to the held manager's connectProfileDatabase.
        this.manager.connectProfileDatabase(localeTag);
    }
}
