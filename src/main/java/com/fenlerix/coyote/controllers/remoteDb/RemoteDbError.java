package com.fenlerix.coyote.controllers.remoteDb;

import java.util.HashMap;

/**
 * The details map is kept by reference, so later changes to it show through this error.
 */
public final class RemoteDbError {

    public enum Status {

        /// Something wrong happened when pulling the data base
        PULL_ERROR,
        /// Something wrong happened when pushing the data base
        PUSH_ERROR,
        /// Something wrong happened when parsing a JSON String or an Object
        PARSE_ERROR,
        /// Authentication of the credentials failed
        AUTHENTICATE_ERROR
    }

    /// The status of the error
    private final Status status;
    /// The code of the error
    private final int code;
    /// The message of the error
    private final String message;
    /// Some details about the error. This may help to understand what happened
    private final HashMap<String, Object> details;

    /// Creates a custom error
   RemoteDbError(Status status, int code, String message, HashMap<String, Object> details) {
        // Package-private, so only classes in this package, such as RemoteDbErrorFactory, can
        // build errors.
        this.status = status;
        this.code = code;
        this.message = message;
        this.details = details;
    }

    /**
     * status and message must be non-null here. A null details value matches only another null.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof RemoteDbError) {
            RemoteDbError remoteError = (RemoteDbError)other;
            return (status.equals(remoteError.status) &&
                    code == remoteError.code &&
                    message.equals(remoteError.message) &&
                    (details == null ? remoteError.details == null : details.equals(remoteError.details)));
        }
        return false;
    }

    public String getMessage() {
        return message;
    }

    public Status getStatus() {
        return status;
    }
}
