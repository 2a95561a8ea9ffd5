package com.fenlerix.android.mobile.services;

import java.util.Date;

/**
 * Service giving information about the device and the application
 */
public interface DeviceInfoService {

    /**
     * Returns the device identifier.
     * @return the device id
     */
    String getDeviceId();

    /**
     *  Get the stored date.
     * @return the stored {@link Date}, or null when none is stored
     */
    Date getStoredDate();

    /**
     * Set the stored date.
     *  @param date the date to store
     */
    void setStoredDate(Date date);

    /**
     *  Get the user agent to be sent to the server
     *  @return the user agent
     */
    String getUserAgent();
}
