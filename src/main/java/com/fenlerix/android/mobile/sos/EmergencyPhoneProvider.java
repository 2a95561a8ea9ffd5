/*
 * Stateless singleton resolver that returns the emergency number Telephony gives for the given
 * country.
 */
package com.fenlerix.android.mobile.sos;

import com.fenlerix.library.Telephony;

public final class EmergencyPhoneProvider implements SOSCallEntry.SosCallNumberResolver {
    public static final EmergencyPhoneProvider INSTANCE = new EmergencyPhoneProvider();

    private EmergencyPhoneProvider() {}

    @Override
    public String resolve(String country, String email) {
        return Telephony.getEmergencyPhoneNumber(country);
    }
}
