/*
 * Converts stored app settings into tracking values and passes them to a SettingsTracker. The
 * constructor fills a map from settings key to converter and runs every converter once over the
 * current stored values. It sends the results as one batch through updateSettings, then registers
 * as a settings listener, so each later change to a mapped key is converted and sent alone through
 * updateSetting. Converters pass the raw string through, map a few known raw values to fixed
 * labels, or turn the value into its position in a resource array through indexOfValue. Unmatched
 * values become "Undefined".
 */
package com.fenlerix.android.mobile.controllers;

import android.content.Context;

import com.lordevia.service.android.Settings;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.tracking.SettingsTracker;
import com.fenlerix.android.mobile.app.tracking.TrackingSettingsModel;
import com.fenlerix.android.tracking.TrackingSettingsEnum;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;
import com.fenlerix.utils.Func1;

import java.util.HashMap;
import java.util.Map;

public class SettingsTrackerController implements Controller, SettingsService.SettingsServiceListener {

    /**
     * Keyed by settings key; each converter gets the value as text and returns the tracking type
     * with its value. A null stored value arrives as the text "null", because callers pass it
     * through String.valueOf.
     */
    private final Map<String, Func1<String, TrackingSettingsModel>> settingConverters;
    private final SettingsTracker tracker;
    private final Context context;
    private final SettingsService settingsService;

    SettingsTrackerController(
            final Context context,
            final Settings settings,
            final SettingsTracker tracker) {
        this.context = context;
        this.settingConverters = new HashMap<>();
        this.tracker = tracker;
        // The Settings argument serves as the SettingsService that onSettingChanged reads values
        // from and that the listener is added to.
        this.settingsService = settings;

        // General Settings
        settingConverters.put("last_page", s -> {
            String value;
            // Only "0" and "2" have labels, and "1", "null" or any other text maps to "Undefined".
            switch (s) {
                case "0":
                    value = "Expert";
                    break;
                case "2":
                    value = "Map";
                    break;
                default:
                    value = "Undefined";
            }
            return new TrackingSettingsModel(TrackingSettingsEnum.DisplayMode, value);
        });

        settingConverters.put("settings_night_mode", s -> {
            String value;
            // Values are matched by position in the resource array, not by the array's text, so
            // reordering the array changes which label a value gets. The array needs at least
            // three entries, because allValues[2] is read whenever the first two don't match.
            String[] allValues = context.getResources().getStringArray(R.array.lst_values_night_mode);
            if (s.equals(allValues[0])) {
                value = "Activated";
            } else if (s.equals(allValues[1])) {
                value = "Deactivated";
            } else if (s.equals(allValues[2])) {
                value = "Auto";
            } else {
                value = "Undefined";
            }
            return new TrackingSettingsModel(TrackingSettingsEnum.NightMode, value);
        });

        // Alerting System
        // Constant danger
        settingConverters.put("french_dangerous_zone_sound_type", s -> {
            String[] allValues = context.getResources().getStringArray(R.array.lst_values_sound_type_preference);
            // With skip 0, indexOfValue gives the 1-based position, so a value equal to
            // allValues[1] is reported as "2".
            String value = indexOfValue(s, allValues, 0);
            return new TrackingSettingsModel(TrackingSettingsEnum.AlertConstantDangerDisplay, value);
        });

        // Pass-through converter that sends the raw text unchanged under the tracking type,
        // including "null" for an unset value.
        settingConverters.put("motorcycle_mode", s -> new TrackingSettingsModel(TrackingSettingsEnum.MotoMode, s));

        settingConverters.put("OST_DANGER_ZONE", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertConstantDangerOverSpeed, s));
        settingConverters.put("french_dangerous_zone_overspeed_beep", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertConstantDangerOverSpeedBeep, s));
        settingConverters.put("french_dangerous_zone_flash_screen", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertConstantDangerFlash, s));
        settingConverters.put("french_dangerous_zone_sound_type_reminder", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertConstantDangerReminderBeep, s));
        // Temporary danger
        settingConverters.put("french_risk_zone_sound_type", s -> {
            // Uses the same array and numbering as the constant danger converter, so the same
            // stored value reports the same number.
            String[] allValues = context.getResources().getStringArray(R.array.lst_values_sound_type_preference);
            String value = indexOfValue(s, allValues, 0);
            return new TrackingSettingsModel(TrackingSettingsEnum.AlertTemporaryDangerDisplay, value);
        });
        settingConverters.put("OST_RISK_ZONE", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertTemporaryDangerOverSpeed, s));
        settingConverters.put("french_risk_zone_overspeed_beep", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertTemporaryDangerOverSpeedBeep, s));
        settingConverters.put("french_risk_zone_flash_screen", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertTemporaryDangerFlash, s));
        settingConverters.put("french_risk_zone_sound_type_reminder", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertTemporaryDangerReminderBeep, s));
        // Control zone
        settingConverters.put("french_control_zone_sound_type", s -> {
            String[] allValues = context.getResources().getStringArray(R.array.lst_values_sound_type_with_none_preference);
            // A skip of 1 shifts the numbering down, so the first entry of this array reports "0"
            // and the second reports "1".
            String value = indexOfValue(s, allValues, 1);
            return new TrackingSettingsModel(TrackingSettingsEnum.AlertTemporaryFrequentDangerDisplay, value);
        });

        settingConverters.put("reliability_level", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertTemporaryFrequentDangerConfidence, s));
        // Black spot
        settingConverters.put("blackspot_sound_type", s -> {
            String[] allValues = context.getResources().getStringArray(R.array.lst_values_sound_type_with_none_preference);
            // Same numbering as the control zone converter: the position minus one.
            String value = indexOfValue(s, allValues, 1);
            return new TrackingSettingsModel(TrackingSettingsEnum.AlertAccidentZoneDisplay, value);
        });
        // Moving danger
        settingConverters.put("moving_risk_zone_sound_type", s -> {
            String[] allValues = context.getResources().getStringArray(R.array.lst_values_sound_type_preference);
            String value = indexOfValue(s, allValues, 0);
            return new TrackingSettingsModel(TrackingSettingsEnum.AlertMovingDangerDisplay, value);
        });
        settingConverters.put("OST_MOVING_RISK_ZONE", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertMovingDangerOverSpeed, s));
        settingConverters.put("moving_risk_zone_overspeed_beep", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertMovingDangerOverSpeedBeep, s));
        settingConverters.put("moving_risk_zone_flash_screen", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertMovingDangerFlash, s));
        // Moving mobile radar
        settingConverters.put("moving_mobile_camera_sound_type", s -> {
            String[] allValues = context.getResources().getStringArray(R.array.lst_values_sound_type_preference);
            String value = indexOfValue(s, allValues, 0);
            return new TrackingSettingsModel(TrackingSettingsEnum.AlertMovingMobileRadarDisplay, value);
        });
        settingConverters.put("OST_MOVING_MOBILE_CAMERA", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertMovingMobileRadarOverSpeed, s));
        settingConverters.put("moving_mobile_camera_overspeed_beep", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertMovingMobileRadarOverSpeedBeep, s));
        settingConverters.put("moving_mobile_camera_flash_screen", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertMovingMobileRadarFlash, s));
        // Disruption
        settingConverters.put("disturbance_sound_type", s -> {
            String[] allValues = context.getResources().getStringArray(R.array.lst_values_sound_type_with_none_preference);
            String value = indexOfValue(s, allValues, 1);
            return new TrackingSettingsModel(TrackingSettingsEnum.AlertPerturbationDisplay, value);
        });
        // Alert sound
        settingConverters.put("vibrator", s -> new TrackingSettingsModel(TrackingSettingsEnum.AlertVibration, s));

        settingConverters.put("OST_SPEEDLIMIT", s -> new TrackingSettingsModel(TrackingSettingsEnum.SpeedLimitOverSpeed, s));
        settingConverters.put("speed_limitation_overspeed_beep", s -> new TrackingSettingsModel(TrackingSettingsEnum.SpeedLimitOverSpeedBeep, s));
        settingConverters.put("speed_limitation_flash_screen", s -> new TrackingSettingsModel(TrackingSettingsEnum.SpeedLimitOverSpeedFlash, s));
        settingConverters.put("speed_limitation_change_beep", s -> new TrackingSettingsModel(TrackingSettingsEnum.SpeedLimitOverSpeedChange, s));

        // Navigation
        settingConverters.put("guidance_announce", s -> new TrackingSettingsModel(TrackingSettingsEnum.NavAnnounce, s));
        settingConverters.put("display_streets_name", s -> new TrackingSettingsModel(TrackingSettingsEnum.NavRoadNameDisplay, s));
        settingConverters.put("display_house_numbering", s -> new TrackingSettingsModel(TrackingSettingsEnum.NavHouseNumberDisplay, s));
        settingConverters.put("display_map_alerts", s -> new TrackingSettingsModel(TrackingSettingsEnum.NavAlertDisplay, s));
        settingConverters.put("display_map_traffic", s -> new TrackingSettingsModel(TrackingSettingsEnum.NavTrafficDisplay, s));
        settingConverters.put("setting_nav_display_building", s -> new TrackingSettingsModel(TrackingSettingsEnum.Nav3DBuilding, s));
        settingConverters.put("north_up", s -> new TrackingSettingsModel(TrackingSettingsEnum.NavNorthUp, s));
        settingConverters.put("zoom_auto", s -> new TrackingSettingsModel(TrackingSettingsEnum.NavAutoZoom, s));

        // Sound
        settingConverters.put("touch_beep", s -> new TrackingSettingsModel(TrackingSettingsEnum.SoundBeep, s));
        settingConverters.put("bluetooth_profile", s -> {
            // Same positional matching as night mode: the first three entries of the bluetooth
            // profile array map to fixed labels, so the array needs at least three entries.
            String[] allValues = context.getResources().getStringArray(R.array.bluetooth_profile_values);
            String value;
            if (s.equals(allValues[0])) {
                value = "A2DP";
            } else if (s.equals(allValues[1])) {
                value = "HSP";
            } else if (s.equals(allValues[2])) {
                value = "HP";
            } else {
                value = "Undefined";
            }
            return new TrackingSettingsModel(TrackingSettingsEnum.SoundBluetoothProfile, value);
        });
        settingConverters.put("hsp_delay", s -> new TrackingSettingsModel(TrackingSettingsEnum.SoundHspDelay, s));
        settingConverters.put("sounds_during_call", s -> new TrackingSettingsModel(TrackingSettingsEnum.SoundDuringCall, s));

        // scout
        settingConverters.put("opposite_scout", s -> new TrackingSettingsModel(TrackingSettingsEnum.ScoutOpposite, s));

        // others
        settingConverters.put("enable_overlay", s -> new TrackingSettingsModel(TrackingSettingsEnum.OverlayDisplay, s));
        settingConverters.put("gps_accuracy_good", s -> new TrackingSettingsModel(TrackingSettingsEnum.GPSAccuracy, s));
        // In the constructor's batch, this converter's result is replaced by a getBoolean read
        // that defaults to true, while later changes still go through this converter.
        settingConverters.put("key_favorites_menu", s -> new TrackingSettingsModel(TrackingSettingsEnum.FavoriteBarDisplay, s));

        // Keyed by tracking type, so two settings keys that produce the same type leave only one
        // value; this is how the favorites entry gets overwritten below.
        HashMap<TrackingSettingsEnum, String> trackingSettings = new HashMap<>();
        for (String key : settingConverters.keySet()) {
            // Keys are visited in HashMap order, which is unspecified, so the batch carries no
            // ordering.
            String value = settings.getString(key);

            Func1<String, TrackingSettingsModel> settingModelExec = settingConverters.get(key);
            if (settingModelExec != null) {
                // The stored value is turned into text here, and a null from getString becomes
                // "null" before conversion.
                TrackingSettingsModel settingsModel = settingModelExec.execute(String.valueOf(value));
                trackingSettings.put(settingsModel.getSettingType(), settingsModel.getValue());
            }
        }
        // Boolean setting read with its default value
        trackingSettings.put(TrackingSettingsEnum.FavoriteBarDisplay,
                Boolean.toString(settings.getBoolean("key_favorites_menu", true)));

        // The listener is added only after the batch is sent, so each mapped key is reported once
        // in bulk at start, and only later changes arrive through onSettingChanged.
        tracker.updateSettings(trackingSettings);
        this.settingsService.addListener(this);
    }

    /**
     * Linear search that returns the 1-based position of the first equal entry, minus skipIndex,
     * as text. With no match, including an empty array, it returns "Undefined". For example, with
     * {"a","b","c"} and "c", skip 0 gives "3" and skip 1 gives "2".
     */
    private String indexOfValue(String settingsValue, String[] allValues, int skipIndex) {
        String value;
        for (int i = 1; i <= allValues.length; i++) {
            String allValue = allValues[i - 1];
            // settingsValue is never null here, because every caller passes text produced by
            // String.valueOf.
            if (settingsValue.equals(allValue)) {
                value = String.valueOf(i - skipIndex);
                return value;
            }
        }
        return "Undefined";
    }

    @Override
    public void onSettingChanged(String key) {
        // Whatever type is stored is turned into text by String.valueOf below, and null becomes
        // "null".
        Object value = settingsService.getValue(key);
        Func1<String, TrackingSettingsModel> settingModelExec = settingConverters.get(key);
        // Keys without a converter are ignored, so changes to unmapped settings are never tracked.
        if (settingModelExec != null) {
            TrackingSettingsModel settingsModel = settingModelExec.execute(String.valueOf(value));
            // Sends only the one changed setting, unlike the constructor's batch.
            tracker.updateSetting(settingsModel.getSettingType(), settingsModel.getValue());
        }
    }
}
