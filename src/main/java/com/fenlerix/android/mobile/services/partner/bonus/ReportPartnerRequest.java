/*
 * Contract for a request that is only started: start() takes no listener and returns nothing.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

public interface ReportPartnerRequest {
    void start();
}
