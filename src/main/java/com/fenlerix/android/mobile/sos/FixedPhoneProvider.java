/*
 * Stateless singleton resolver that returns the same hard-coded number for every country and
 * email.
 */
package com.fenlerix.android.mobile.sos;

public final class FixedPhoneProvider implements SOSCallEntry.SosCallNumberResolver {
    public static final FixedPhoneProvider INSTANCE = new FixedPhoneProvider();

    private FixedPhoneProvider() {}

    @Override
    public String resolve(String country, String email) {
        return "+33800000000";
    }
}
