/*
 * Names tracked jobs, such as web views, guidance requests, account actions, replication steps,
 * charger events and OTA downloads, by string keys. get() returns a job's key. Two static lookups
 * turn a key back into a job: findByName uses a map built on its first call, and get(String) scans
 * values(). No two keys are equal, so both lookups return the same constant for the same key.
 */
package com.fenlerix.android.tracking;

import java.util.HashMap;
import java.util.Map;

public enum TrackingJobEnum {

    // webviews..
    WEB_HELP("WebHelp"),
    WEB_PRESENTATION("WebPresentation"),
    WEB_TUTORIAL("WebTutorial"),
    WEB_CGU_SETTINGS("WebCguSettings"),
    WEB_CGU_LOGIN("WebCguLogin"),
    WEB_RELEASE_NOTE("WebReleaseNote"),
    WEB_SHOP("WebShop"),
    WEB_MISC("WebMisc"),

    // guidance
    GUIDANCE_GET_ETA("GuidanceGetETA"),
    GUIDANCE_GET_ROUTE("GuidanceGetRoute"),
    GUIDANCE_GET_REROUTE("GuidanceGetReRoute"),
    SUBSCRIBE_DEVICE("SubscribeDevice"),
    CHECK_EMAIL("CheckEmail"),
    CB_REPLICATION_LOAD("CBReplicationLoad"),
    CB_REPLICATION_UPDATE("CBReplicationUpdate"),
    MATCH("Match"),
    AUTO_LOGIN("AutoLogin"),
    LOGIN("Login"),
    SIGNOUT("Signout"),
    REFRESH("Refresh"),
    SIGNIN("Signin"),
    SIGNIN_B2B("Signinb2b"),
    SEARCH("Search"),
    SUGGESTION("Suggestion"),
    REVERSE_GEOCODE("ReverseGeocode"),
    CB_START("CBStart"),
    CB_STOP("CBStop"),
    CB_PROFILE_PULL("CBProfilePull"),
    CB_PROFILE_PUSH("CBProfilePush"),
    CB_USER_PULL("CBUserPull"),
    CB_USER_PUSH("CBUserPush"),
    CB_STAT_PULL("CBStatPull"),
    CB_STAT_PUSH("CBStatPush"),
    PARTNER("Partner"),
    MY_STATS("MyStats"),

    // phone security
    SEND_PHONE_NUMBER("SendPhoneNumber"),
    VALIDATE_PHONE_NUMBER("ValidatePhoneNumber"),
    RESET_PASSWORD("ResetPassword"),

    //gps
    GPS_ACQUIRING("Acquiring GPS"),

    //charger plugged
    CHARGER_PLUGGED("ChargerPlugged"),
    //charger unplugged
    CHARGER_UNPLUGGED("ChargerUnplugged"),

    //OTA
    OTA_ASSISTANT_DOWNLOADING("OtaAssistantDownloading");

    private String mKey;
    TrackingJobEnum(String key){
        this.mKey = key;
    }

    /**
     * Stays null until findByName first runs, and is then reused by every later call.
     */
    private static Map<String, TrackingJobEnum> jobsByKey = null;
    /**
     * Matches keys, not constant names: findByName("Acquiring GPS") returns GPS_ACQUIRING. An
     * unknown or null key gives null.
     */
    public static TrackingJobEnum findByName(String name){
        if(jobsByKey == null){
            // index all jobs by key
            jobsByKey = new HashMap<>();
            for (TrackingJobEnum job : values()) {
                jobsByKey.put(job.mKey, job);
            }
        }
        return jobsByKey.get(name);
    }

    // linear lookup by key
    public static TrackingJobEnum get(String key) {
        for (TrackingJobEnum job : values()) {
            // The stored key is the receiver of equals, so a null argument never throws; it
            // matches nothing and falls through to null.
            if (job.mKey.equals(key)) {
                return job;
            }
        }
        return null;
    }

    /**
     * Returns the declared key, e.g. "GuidanceGetETA" for GUIDANCE_GET_ETA.
     */
    public String get() {
        return mKey;
    }

}
