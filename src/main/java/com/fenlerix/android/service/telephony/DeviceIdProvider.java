package com.fenlerix.android.service.telephony;

import com.lordevia.service.TelephonyIdProvider$DeviceId;

/**
 * Provides the device id.
 */

public interface DeviceIdProvider {
   /**
    * Get the device ID.
    * @return the {@link TelephonyIdProvider$DeviceId} of the current device.
    */
   TelephonyIdProvider$DeviceId getDeviceId();
}
