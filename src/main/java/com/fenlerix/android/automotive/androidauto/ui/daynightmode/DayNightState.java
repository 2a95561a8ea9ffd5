/*
 * Answers directly whether night mode is currently in effect.
 */
package com.fenlerix.android.automotive.androidauto.ui.daynightmode;

public interface DayNightState {
    boolean isNightMode();
}
