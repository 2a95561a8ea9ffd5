/*
 * Stateless singleton resolver that always returns an empty string, which SosCallDialer treats as
 * having no number.
 */
package com.fenlerix.android.mobile.sos;

public final class EmptyPhoneProvider implements SOSCallEntry.SosCallNumberResolver {
    public static final EmptyPhoneProvider INSTANCE = new EmptyPhoneProvider();

    private EmptyPhoneProvider() {}

    @Override
    public String resolve(String country, String email) {
        return "";
    }
}
