/*
 * Converts between a 0–100 brightness percentage and the 1–255 system brightness scale.
 * setBrightness switches the system to manual brightness, writes the level to system settings and
 * to the given window, and can store the raw level in the application's settings.
 * getSliderBrightness turns that stored raw level back into a percentage.
 */
package com.lordevia.android.view;

import android.content.ContentResolver;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.lordevia.service.android.Settings;
import com.fenlerix.android.app.CoyoteApplication;

public class BrightnessHelper {

    public static int getSliderBrightness(Context context) {
        // The stored value is raw (1–255). For example, 128 / 2.56 = 50.0 gives 50, and 255 / 2.56
        // = 99.6 rounds to 100.
        int value = (int) Math.round(getSettings(context).getInt("automatic_brightness_slider") / 2.56);
        return value;
    }

    private static Settings getSettings(Context context) {
        return ((CoyoteApplication) context.getApplicationContext()).getSettings();
    }

    public static void setBrightness(Context context, Window window, int brightnessPercent, boolean saveSetupValue) {
        // The value is truncated and then clamped. 50% gives 128; 33% gives 84.48, truncated to
        // 84; 100% gives 256, clamped to 255; 0% gives 0, raised to 1.
        int brightness = (int) (brightnessPercent * 2.56);
        if (brightness < 1) {
            brightness = 1;
        } else if (brightness > 255) {
            brightness = 255;
        }

        ContentResolver contentResolver = context.getContentResolver();
        // Mode 0 is manual brightness, so automatic adjustment will not override the level written
        // next.
        android.provider.Settings.System.putInt(contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
        android.provider.Settings.System.putInt(contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, brightness);

        // Maps the level to the window's 0–1 scale, so 128 becomes about 0.502. A level of 1 gives
        // about 0.0039, which the floor raises to 0.01.
        float value = (float) brightness / (float) 255;
        if (value < 0.01f) {
            value = 0.01f;
        }

        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = value;
        window.setAttributes(layoutParams);

        if (saveSetupValue) {
            // The clamped raw level is saved, not the percentage; getSliderBrightness divides it
            // back down.
            getSettings(context).putInt("automatic_brightness_slider", brightness);
        }
    }
}
