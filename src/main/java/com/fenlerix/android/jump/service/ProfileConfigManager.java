/*
 * Keeps the current unlock and app profiles in step with the bound service and decides whether the
 * unlock has expired. initialize must run first: it takes both profiles from the service, loads
 * the stored config status list from default shared preferences into entries, and only then
 * registers for UnlockConfig and AppConfig updates. An UnlockConfig update refetches the unlock
 * profile and, if it has expired, sends a refresh event to the state machine. An AppConfig update
 * replaces the app profile. Profile reads and update handling hold the instance monitor.
 */
package com.fenlerix.android.jump.service;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.jump.utils.JsonHelper;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import com.fenlerix.library.common.model.profile.AppProfileModel;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import log.LogDelegate;
import org.koin.java.KoinJavaComponent;
import app.service.ServiceManager;
import statemachine2.StateMachine;
import app.time.TimeUtils;

/**
 * Holds the unlock and app profiles and loads the config status list from shared preferences
 */
public final class ProfileConfigManager implements UpdateProfileConfigListener, UnlockExpiryListener {

    /**
     * One-shot flag. When set, the next isUnlockExpired call clears it and reports not expired
     * without looking at the profile.
     */
    private boolean expired;
    /**
     * Stays null until initialize assigns it.
     */
    private SharedPreferences preferences;
    private UnlockProfileModel unlockProfile;
    private AppProfileModel appProfile;
    /**
     * One entry per top-level key of the stored status JSON. Loading holds this list's own
     * monitor.
     */
    private final ArrayList<ConfigStatusEntry> configStatuses;

    // **************************************************************
    // Constructor
    // **************************************************************
    public ProfileConfigManager() {
        configStatuses = new ArrayList<>();
        // Empty defaults, so the getters return non-null profiles before initialize runs.
        unlockProfile = new UnlockProfileModel();
        appProfile = new AppProfileModel();
    }

    public final synchronized boolean isUnlockExpired() {
        // A missing profile or a pending flag gives false. The flag is cleared either way, so it
        // affects only one check.
        if ((unlockProfile == null) || expired) {
            expired = false;
            LogDelegate.INSTANCE.trace("UnlockProfile is not available");
            return false;
        }

        LogDelegate.INSTANCE.warn(String.format("UnlockProfile %s", unlockProfile.toString()));
        long expirationTimestampMillis = unlockProfile.getExpirationTimestampMillis();
        // A timestamp of zero or less means no expiry is set, so the unlock never counts as
        // expired.
        if (expirationTimestampMillis > 0) {
            Date expirationDate = new Date(expirationTimestampMillis);
            long nowMillis = TimeUtils.currentMillis();
            Date now = new Date(nowMillis);
            LogDelegate.INSTANCE.warn(String.format("UnlockProfile exp:%s vs cur:%s", expirationDate.toString(), now.toString()));
            // The comparison is strict: with an expiry of 1000, a current time of 1000 gives false
            // and 1001 gives true.
            return (nowMillis > expirationTimestampMillis);
        }
        else {
            LogDelegate.INSTANCE.warn("UnlockProfile has no subscription");
        }

        return false;
    }

    /**
     * Precondition for the rest of the class: preferences are null and no updates arrive until
     * this has run.
     */
    public final void initialize(ValriLin valriLin) {
        unlockProfile = valriLin.getUnlockProfileModel();
        appProfile = valriLin.getAppProfileModel();
        preferences = PreferenceManager.getDefaultSharedPreferences(CoyoteApplication.getInstance().getApplicationContext());

        synchronized (this) {
            String preferenceStatus;
            // Java monitors are re-entrant, so this inner block on the same object takes no second
            // lock.
            synchronized (this) {
                // The empty default marks a missing list. The check below then skips loading and
                // keeps any earlier entries.
                preferenceStatus = preferences.getString("com.fenlerix.globaljumpconfig.configstatuslist.", "");
            }

            synchronized (configStatuses) {
                if (!preferenceStatus.isEmpty()) {
                    // Cleared before refilling, so running initialize again does not duplicate
                    // entries.
                    configStatuses.clear();
                    try {
                        @SuppressWarnings("unchecked")
                        HashMap<String, Object> statusMaps = (HashMap<String, Object>) JsonHelper.jsonToMap(preferenceStatus);
                        // Each top-level key becomes an entry built from its nested map. For
                        // example, a JSON object with keys a and b, each mapping to an object,
                        // yields two entries.
                        for (Map.Entry<String, Object> statusMap: statusMaps.entrySet()) {
                            if (statusMap.getValue() instanceof Map) {
                                @SuppressWarnings("unchecked")
                                Map<String, Object> m = (Map<String, Object>)statusMap.getValue();
                                configStatuses.add(new ConfigStatusEntry(statusMap.getKey(), m));
                            }
                            else {
                                // A non-map value ends the loop through the catch below. Entries
                                // added before it stay and later keys are skipped.
                                throw new JSONException("Map was expected");
                            }
                        }
                    } catch (JSONException e) {
                        LogDelegate.INSTANCE.logWarning("JSON parse exception : ", e);
                    }
                }
            }
        }
        // Registered after both profiles and the status list are in place, so an update cannot
        // arrive during loading.
        valriLin.addUpdateProfileListener("UnlockConfig", this);
        valriLin.addUpdateProfileListener("AppConfig", this);
    }

    @Override
    public final synchronized void onProfilesUpdated(String configName) {
        LogDelegate.INSTANCE.warn(String.format("onProfilesUpdated(%s)", configName));
        // The service is looked up again through Koin's ServiceManager on each update instead of
        // reusing the one given to initialize.
        ValriLin valriLin = KoinJavaComponent.get(ServiceManager.class).requireService();
        if ("UnlockConfig".equalsIgnoreCase(configName)) {
            unlockProfile = valriLin.getUnlockProfileModel();
            // isUnlockExpired is synchronized on the same monitor and re-enters it. A pending
            // one-shot flag suppresses the refresh here.
            if (isUnlockExpired()) {
                LogDelegate.INSTANCE.trace("unlock is expired, refresh...");
                KoinJavaComponent.get(StateMachine.class).onEvent(CoyoteEvent.EVENT_REFRESH_UNLOCK);
            }
        } else if ("AppConfig".equalsIgnoreCase(configName)) {
            appProfile = valriLin.getAppProfileModel();
        }
    }

    @Override
    public final void markUnlockExpired() {
        expired = true;
    }

    public final synchronized AppProfileModel getAppProfile() {
        return this.appProfile;
    }

    public final synchronized UnlockProfileModel getUnlockProfile() {
        return this.unlockProfile;
    }

    /**
     * An entry is identified solely by its key. Each listed field must have the cast type, since a
     * ClassCastException is not a JSONException and is not caught by initialize.
     */
    private final class ConfigStatusEntry {
        private String key;

        ConfigStatusEntry(String key, Map<String, Object> map) {
            this.key = key;
            if (map.containsKey("config_id")) {
                String s = (String) map.get("config_id");
            }

            if (map.containsKey("config_revision")) {
                String s = (String) map.get("config_revision");
            }

            if (map.containsKey("last_replication_timestamp")) {
                long l = (Long) map.get("last_replication_timestamp");
            }

            if (map.containsKey("last_replication_date")) {
                String s = (String) map.get("last_replication_date");
            }
        }

        @Override
        public final boolean equals(Object o) {
            // Matches any object whose toString equals the key, so an entry equals a string with
            // the same text. A null argument throws NullPointerException.
            return key.equals(o.toString());
        }

        @Override
        public final String toString() {
            return key;
        }
    }



}
