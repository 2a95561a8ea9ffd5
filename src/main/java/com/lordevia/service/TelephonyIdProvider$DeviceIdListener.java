/*
 * Empty marker type taken by addDeviceIdListener; it declares no callback methods.
 */
package com.lordevia.service;

public abstract interface TelephonyIdProvider$DeviceIdListener
{
}
