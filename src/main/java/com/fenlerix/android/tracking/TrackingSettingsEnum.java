/*
 * Lists the user settings reported to tracking, each paired with the string it is reported under,
 * which get() returns. Most strings equal the constant name. Three of them differ in letter case,
 * so name() and get() cannot be swapped for one another.
 */
package com.fenlerix.android.tracking;

public enum TrackingSettingsEnum {

    DisplayMode("DisplayMode"),
    NightMode("NightMode"),
    MotoMode("MotoMode"),
    AlertConstantDangerDisplay("AlertConstantDangerDisplay"),
    /**
     * The stored string spells "Overspeed" with a lowercase s. So get() returns
     * "AlertConstantDangerOverspeed" while name() returns "AlertConstantDangerOverSpeed", and the
     * next constant does the same. The temporary and moving danger constants keep "OverSpeed" in
     * both.
     */
    AlertConstantDangerOverSpeed("AlertConstantDangerOverspeed"),
    AlertConstantDangerOverSpeedBeep("AlertConstantDangerOverspeedBeep"),
    AlertConstantDangerFlash("AlertConstantDangerFlash"),
    AlertConstantDangerReminderBeep("AlertConstantDangerReminderBeep"),
    AlertTemporaryDangerDisplay("AlertTemporaryDangerDisplay"),
    AlertTemporaryDangerOverSpeed("AlertTemporaryDangerOverSpeed"),
    AlertTemporaryDangerOverSpeedBeep("AlertTemporaryDangerOverSpeedBeep"),
    AlertTemporaryDangerFlash("AlertTemporaryDangerFlash"),
    AlertTemporaryDangerReminderBeep("AlertTemporaryDangerReminderBeep"),
    AlertMovingDangerDisplay("AlertMovingDangerDisplay"),
    AlertMovingDangerOverSpeed("AlertMovingDangerOverSpeed"),
    AlertMovingDangerOverSpeedBeep("AlertMovingDangerOverSpeedBeep"),
    AlertMovingDangerFlash("AlertMovingDangerFlash"),
    AlertMovingMobileRadarDisplay("AlertMovingMobileRadarDisplay"),
    AlertMovingMobileRadarOverSpeed("AlertMovingMobileRadarOverSpeed"),
    AlertMovingMobileRadarOverSpeedBeep("AlertMovingMobileRadarOverSpeedBeep"),
    AlertMovingMobileRadarFlash("AlertMovingMobileRadarFlash"),
    AlertTemporaryFrequentDangerDisplay("AlertTemporaryFrequentDangerDisplay"),
    AlertTemporaryFrequentDangerConfidence("AlertTemporaryFrequentDangerConfidence"),
    AlertAccidentZoneDisplay("AlertAccidentZoneDisplay"),
    AlertPerturbationDisplay("AlertPerturbationDisplay"),
    AlertVibration("AlertVibration"),
    /**
     * get() gives "SpeedLimitOverspeed", while the next constant keeps "OverSpeed" in its string.
     * Any code that matches these strings must use the exact casing of each one.
     */
    SpeedLimitOverSpeed("SpeedLimitOverspeed"),
    SpeedLimitOverSpeedBeep("SpeedLimitOverSpeedBeep"),
    SpeedLimitOverSpeedFlash("SpeedLimitOverSpeedFlash"),
    SpeedLimitOverSpeedChange("SpeedLimitOverSpeedChange"),
    NavAnnounce("NavAnnounce"),
    NavRoadNameDisplay("NavRoadNameDisplay"),
    NavHouseNumberDisplay("NavHouseNumberDisplay"),
    NavAlertDisplay("NavAlertDisplay"),
    NavTrafficDisplay("NavTrafficDisplay"),
    Nav3DBuilding("Nav3DBuilding"),
    NavNorthUp("NavNorthUp"),
    NavAutoZoom("NavAutoZoom"),
    SoundBeep("SoundBeep"),
    SoundSpeakerOnly("SoundSpeakerOnly"),
    SoundBluetoothProfile("SoundBluetoothProfile"),
    SoundHspDelay("SoundHspDelay"),
    SoundDuringCall("SoundDuringCall"),
    ScoutOpposite("ScoutOpposite"),
    OverlayDisplay("OverlayDisplay"),
    GPSAccuracy("GPSAccuracy"),
    FavoriteBarDisplay("FavoriteBarDisplay");

    /**
     * Assigned once in the constructor from the declared literal; nothing else writes it.
     */
    private String mName;
    TrackingSettingsEnum(String name){
        this.mName = name;
    }

    /**
     * Returns the declared string, which differs from name() only for the three "Overspeed"
     * constants above.
     */
    public String get() {
        return mName;
    }
}
