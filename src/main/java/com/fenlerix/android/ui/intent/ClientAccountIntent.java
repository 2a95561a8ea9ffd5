package com.fenlerix.android.ui.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

/**
 * Local broadcast telling where the client account stands: web-service login done, remote
 * database synchronised, or remote database failed. Receivers filter on the action
 * "ClientAccountIntent".
 */
@SuppressLint("ParcelCreator")
public class ClientAccountIntent extends Intent {

    public static final String STATUS = "status";

    public enum Status {
        WSLoginOK,
        RemoteDbOK,
        RemoteDbKO
    }

    public ClientAccountIntent(Status status) {
        super(ClientAccountIntent.class.getSimpleName());
        this.putExtra(STATUS, status.name());
    }

    /**
     * Null when the extra is absent.
     */
    public final Status getStatus() {
        String status = this.getStringExtra(STATUS);
        return status == null ? null : Status.valueOf(status);
    }
}
