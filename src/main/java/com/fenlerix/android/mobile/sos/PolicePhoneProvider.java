/*
 * Stateless singleton resolver that returns the police number Telephony gives for the given
 * country, whatever the email.
 */
package com.fenlerix.android.mobile.sos;

import com.fenlerix.library.Telephony;

public final class PolicePhoneProvider implements SOSCallEntry.SosCallNumberResolver {
    public static final PolicePhoneProvider INSTANCE = new PolicePhoneProvider();

    private PolicePhoneProvider() {}

    @Override
    public String resolve(String country, String email) {
        return Telephony.getPolicePhoneNumber(country);
    }
}
