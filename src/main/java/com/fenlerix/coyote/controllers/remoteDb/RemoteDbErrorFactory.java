package com.fenlerix.coyote.controllers.remoteDb;

import java.util.HashMap;

public final class RemoteDbErrorFactory {


    /// Creates a transfer error. Setting the pull argument to true creates
    /// a pull error, else a push error
    public static RemoteDbError createTransferError(String message, int code, boolean pull) {
        RemoteDbError.Status status = pull ? RemoteDbError.Status.PULL_ERROR : RemoteDbError.Status.PUSH_ERROR;
        // Transfer errors keep the caller's code and never carry details.
        return new RemoteDbError(status, code, message, null);
    }

    /// Creates an authentication error
    public static RemoteDbError createAuthenticateError(String message) {
        // Always code 401, the HTTP Unauthorized status, with no details.
        return new RemoteDbError(RemoteDbError.Status.AUTHENTICATE_ERROR, 401, message, null);

    }

    /// Creates a parse error
    public static RemoteDbError createParseError(String message, HashMap<String, Object> details) {
        // Always code 400, the HTTP Bad Request status. The details may be null.
        return new RemoteDbError(RemoteDbError.Status.PARSE_ERROR, 400, message, details);
    }
}
