package com.fenlerix.libraries.alerting.model;

import auth.TokenResult;

/**
 * Hands the library the token it asked for.
 */
public class AuthResultEmitter {

    private TokenResult m_result;

    public synchronized void emit(TokenResult result) {
        m_result = result;
    }

    /**
     * Null until a token is emitted.
     */
    public synchronized TokenResult getResult() {
        return m_result;
    }
}
