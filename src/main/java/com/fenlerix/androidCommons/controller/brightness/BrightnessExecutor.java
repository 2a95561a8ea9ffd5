/*
 * Marker type for brightness control that declares no methods.
 */
package com.fenlerix.androidCommons.controller.brightness;

public interface BrightnessExecutor {
}
