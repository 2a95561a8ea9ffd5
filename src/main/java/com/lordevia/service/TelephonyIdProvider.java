/*
 * Contract for reading device identifiers one kind at a time, as a list, or as a typed DeviceId,
 * plus registering a listener.
 */
package com.lordevia.service;

import java.util.List;

public interface TelephonyIdProvider {
    void addDeviceIdListener(TelephonyIdProvider$DeviceIdListener listener);

    String getAndroidId();

    List<String> getAllIds();

    String getGeneratedId();

    String getImei();

    String getPrimaryId();

    String getSecureId();

    String getSerialNumber();

    TelephonyIdProvider$DeviceId getDeviceId();
}
