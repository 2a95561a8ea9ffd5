/*
 * Immutable pair of a device-id kind and its string value; the constructor stores both exactly as
 * given, with no null checks.
 */
package com.lordevia.service;

public final class TelephonyIdProvider$DeviceId {
    private final TelephonyIdProvider$DeviceIdType type;
    private final String value;

    public TelephonyIdProvider$DeviceId(TelephonyIdProvider$DeviceIdType type, String value) {

        this.type = type;
        this.value = value;
    }

    public final TelephonyIdProvider$DeviceIdType getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }
}
