/*
 * GPS quality levels whose codes fall from 3 for GOOD to 0 for NONE.
 */
package com.lordevia.service.android.level;

public enum  GpsLevel
{
  GOOD(3),
  MEDIUM(2),
  WRONG(1),
  NONE(0);

  public final int code;

  private GpsLevel(int code)
  {
    this.code = code;
  }
}
