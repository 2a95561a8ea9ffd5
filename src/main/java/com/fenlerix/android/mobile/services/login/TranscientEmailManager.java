/*
 * Keeps a single email value that callers can store, read back and clear.
 */
package com.fenlerix.android.mobile.services.login;

public interface TranscientEmailManager {
    void setEmail(String email);
    String getEmail();
    void clearEmail();
}
