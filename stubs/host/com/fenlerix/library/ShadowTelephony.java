/*
 * Stand-in (Robolectric shadow) for the native methods of com.fenlerix.library.Telephony, the
 * engine library's table of service phone numbers (native, not available here). Without that table
 * the emergency and police calls go to 112, the European emergency number that reaches both from any
 * phone; the partners' numbers (Votum, Carglass) are unknown (null).
 */
package com.fenlerix.library;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Telephony.class)
public class ShadowTelephony {

    private static final String EUROPEAN_EMERGENCY_NUMBER = "112";

    @Implementation
    protected static String getEmergencyPhoneNumber(String countryCode) {
        return EUROPEAN_EMERGENCY_NUMBER;
    }

    @Implementation
    protected static String getPolicePhoneNumber(String countryCode) {
        return EUROPEAN_EMERGENCY_NUMBER;
    }

    @Implementation
    protected static String getVotumPhoneNumber() {
        return null;
    }

    @Implementation
    protected static String getCarglassPhoneNumber(String countryCode) {
        return null;
    }
}
