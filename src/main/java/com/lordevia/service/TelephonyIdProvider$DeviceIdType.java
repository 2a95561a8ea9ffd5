/*
 * The four kinds of identifier a DeviceId value can be tagged with.
 */
package com.lordevia.service;

public enum  TelephonyIdProvider$DeviceIdType
{
  IMEI,
  SECURE,
  SERIAL,
  GENERATED
}
