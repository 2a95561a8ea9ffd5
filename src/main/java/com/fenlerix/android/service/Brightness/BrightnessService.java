/*
 * Single-method contract that lets callers turn brightness control on or off.
 */
package com.fenlerix.android.service.Brightness;

public interface BrightnessService {
   void setBrightnessEnabled(boolean brightnessEnabled);
}
