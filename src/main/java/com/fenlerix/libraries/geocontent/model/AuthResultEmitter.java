package com.fenlerix.libraries.geocontent.model;

public class AuthResultEmitter {
    /**
     * Native object reference
     * /!\ DO NOT MODIFY THIS FIELD NAME /!\
     */
    private long m_native_obj;

    /**
     * Public entry point that hands the token straight to the native method.
     */
    public void emitToken(GeoContentAuthToken authToken) {
        do_emitToken(authToken);
    }

    /**
     * Native method call to emit new token to native part
     * /!\ DO NOT MODIFY THIS METHOD NAME /!\
     */
    private native void do_emitToken(GeoContentAuthToken authToken);
}
