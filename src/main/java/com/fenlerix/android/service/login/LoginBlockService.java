/*
 * Single operation for requesting that login be blocked.
 */
package com.fenlerix.android.service.login;

public interface LoginBlockService {
    void blockLogin();
}
