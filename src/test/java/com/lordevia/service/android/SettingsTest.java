/*
 * Runs Settings over a real SharedPreferences file under Robolectric. Values are written straight
 * into the preferences as strings and read back through Settings, whose defaults decide both the
 * fallback value and the type each key is read as.
 */
package com.lordevia.service.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordevia.application.Poi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The file is written directly through preferences.edit(), bypassing Settings, to show how
     * stored strings are parsed.
     */
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("settings-test", Context.MODE_PRIVATE);
    private final Settings settings = new Settings(preferences);

    @Test
    public void numbersKeptAsStringsReadAsNumbersAndFallBackToTheDefault() {
        // Before anything is stored, the default is returned: 700 for this key.
        assertEquals(700, settings.getInt("radar_fixed_distance"));
        preferences.edit().putString("radar_fixed_distance", "500").putString("volume", "loud").commit();
        assertEquals(500, settings.getInt("radar_fixed_distance"));
        // "loud" cannot be parsed, so the default 100 is returned; a key that has no default gives
        // 0.
        assertEquals(100, settings.getInt("volume"));
        assertEquals(0, settings.getInt("no_such_setting"));
    }

    @Test
    public void theDefaultsTypeChoosesHowAValueIsRead() {
        // getValueAsString renders the default by its type (number, boolean, text), while
        // getString returns null for a key whose default is numeric.
        assertEquals("100", settings.getValueAsString("volume"));
        assertEquals("true", settings.getValueAsString("overspeed_sound"));
        assertEquals("voice", settings.getValueAsString("radar_fixed_sound_type"));
        assertEquals(null, settings.getString("volume"));
        assertFalse(settings.getBoolean("no_such_setting"));
        // An unknown key falls back to the default given by the caller, or to false if none is
        // given.
        assertTrue(settings.getBoolean("no_such_setting", true));
    }

    @Test
    public void theReminderBeepFollowsTheSettingOfTheAlertsFamily() {
        // Only the reminder key of the radar_fixed family is set; the assertions below show which
        // POI types follow it.
        settings.putBoolean("radar_fixed_sound_type_reminder", true);
        assertTrue(settings.isBipReminderEnabled(Poi.POI_STATIC_TYPE_RADAR_SPEED));
        assertFalse(settings.isBipReminderEnabled(Poi.POI_STATIC_TYPE_FREQUENT_RISK_ZONE));
        assertFalse(settings.isBipReminderEnabled(Poi.POI_STATIC_TYPE_PARKING));
    }
}
