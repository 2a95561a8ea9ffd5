/*
 * Tracks the current unlock and app profile models from the ValriLin engine and decides whether
 * the unlock has expired. The constructor installs empty models so the getters return non-null
 * values before attach() runs. attach() must come first: it takes the engine's models, restores
 * the saved config-status list from default shared preferences, and registers for "UnlockConfig"
 * and "AppConfig" updates. detach() removes those registrations through the core's current engine.
 * The profile swaps, getters and expiry check all lock this instance, so readers never see a
 * half-applied update.
 */
package com.fenlerix.android.jump.service;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lordevia.application.TimeManager;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.core.CoyoteCore;
import com.fenlerix.android.jump.utils.JsonHelper;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import com.fenlerix.library.common.model.profile.AppProfileModel;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

/**
 * Holds the unlock and app profiles from ValriLin, refreshes them on profile updates, and
 * sends EVENT_REFRESH_UNLOCK when the unlock has expired.
 */
public final class GlobalJumpConfig implements UpdateProfileConfigListener, ForceExpirationConfigurator {

    /** set by forceExpiration(), cleared by the next expiration check */
    private boolean forcedExpiry;

    /**
     * Receives EVENT_REFRESH_UNLOCK when an unlock update finds the unlock expired.
     */
    private final CoyoteStateMachine stateMachine;

    /**
     * Supplies the engine when an update arrives and when detaching, rather than a reference kept
     * from attach().
     */
    private final CoyoteCore core;

    private UnlockProfileModel unlockProfile;

    private AppProfileModel appProfile;

    /**
     * Filled only from preferences in attach(); it is final so it can also serve as its own lock.
     */
    private final ArrayList<ConfigStatus> configStatuses;

    /**
     * Stays null until attach(), so nothing may read preferences before then.
     */
    private SharedPreferences preferences;

    public GlobalJumpConfig(final CoyoteStateMachine stateMachine, final CoyoteCore core) {
        this.stateMachine = stateMachine;
        this.core = core;
        // initialisation
        unlockProfile = new UnlockProfileModel();
        appProfile = new AppProfileModel();

        configStatuses = new ArrayList<>();
    }

    // force expiration
    @Override
    public void forceExpiration() {
        forcedExpiry = true;
    }

    // UNLOCK
    //

    public final synchronized AppProfileModel getAppProfile() {
        return appProfile;
    }

    public final synchronized UnlockProfileModel getUnlockProfile() {
        return unlockProfile;
    }

    /**
     * Returns true only for a positive expiration timestamp strictly before TimeManager.now().
     * When unlockProfile is null or the forced flag is set, the else branch clears the flag and
     * the result is false.
     */
    public synchronized boolean isUnlockExpired() {
        boolean retExpired = false;

        if (unlockProfile != null && !forcedExpiry) {
            String.format("UnlockProfile %s", unlockProfile.toString());
            long ue = unlockProfile.getExpirationTimestampMillis();
            // A timestamp of 0 or below counts as having no expiry, so the result stays false.
            if (ue > 0) {
                Date expirationDate = new Date(ue);
                long cur = TimeManager.now();
                Date now = new Date(cur);
                String.format("UnlockProfile exp:%s vs cur:%s", expirationDate.toString(), now.toString());
                // Example: an expiry of 1000 ms with a clock of 1001 ms gives true; with a clock
                // of exactly 1000 ms it gives false.
                retExpired = (cur > ue);
            }
        } else {
            //reset expiration
            forcedExpiry = false;
        }

        return retExpired;
    }

    /**
     * Requires CoyoteApplication.getInstance() to be ready, because the default preferences come
     * from its application context.
     */
    public final void attach(final ValriLin service) {
        unlockProfile = service.getUnlockProfileModel();
        appProfile = service.getAppProfileModel();

        preferences = PreferenceManager.getDefaultSharedPreferences(CoyoteApplication.getInstance().getApplicationContext());

        // Restore config status list

        synchronized (this) {
            // A missing key returns "", which skips the restore and leaves the current list
            // untouched.
            String storedJsonAsString = preferences.getString("com.fenlerix.globaljumpconfig.configstatuslist.","");

            synchronized (configStatuses) {
                if (!storedJsonAsString.isEmpty()) {
                    configStatuses.clear();

                    try {
                        // Each top-level key is a config name, and its value is that config's own
                        // JSON object.
                        final HashMap map = (HashMap) JsonHelper.jsonToMap(storedJsonAsString);
                        Iterator<Map.Entry> iterator  = map.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry mapEntry = iterator.next();
                            // A non-map value throws, and the empty catch keeps whatever entries
                            // were added before it. HashMap order is unspecified, so which entries
                            // survive cannot be predicted.
                            if (!(mapEntry.getValue() instanceof Map)) {
                                throw new JSONException("Map was expected");
                            }
                            configStatuses.add(new ConfigStatus((String) mapEntry.getKey(), (Map) mapEntry.getValue()));
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        }

        // Registration comes last, so any update re-reads models that attach() has already set.
        service.addUpdateProfileListener("UnlockConfig", this);
        service.addUpdateProfileListener("AppConfig", this);

    }

    public final void detach() {
        ValriLin service = core.getValriLin();
        service.removeUpdateProfileListener("UnlockConfig", this);
        service.removeUpdateProfileListener("AppConfig", this);
    }

    /**
     * Runs under the instance lock and calls the synchronized isUnlockExpired(); Java locks are
     * reentrant, so this does not deadlock.
     */
    @Override
    public synchronized void onProfilesUpdated(final String configSubType) {

        String.format("onProfilesUpdated(%s)", configSubType);

        ValriLin service = core.getValriLin();

        if ("UnlockConfig".equalsIgnoreCase(configSubType)) {

            unlockProfile = service.getUnlockProfileModel();

            // The expiry check runs only after the fresh unlock model is in place, so it judges
            // the new expiration timestamp.
            if (isUnlockExpired()) {
                stateMachine.sendEvent(CoyoteEvent.EVENT_REFRESH_UNLOCK);
            }

        } else if ("AppConfig".equalsIgnoreCase(configSubType)) {

            appProfile = service.getAppProfileModel();
        }

    }

    // UTILITIES
    //

    private class ConfigStatus {

        /**
         * Only the name is stored; it alone drives equals() and toString().
         */
        private String name;

        ConfigStatus(final String configName,final Map configMap) {
            name = configName;

            String id;
            if (configMap.containsKey("config_id")) {
                id = (String) configMap.get("config_id");
            }

            String revision;
            if (configMap.containsKey("config_revision")) {
                revision = (String) configMap.get("config_revision");
            }

            long timestamp;
            if (configMap.containsKey("last_replication_timestamp")) {
                timestamp = (long) configMap.get("last_replication_timestamp");
            }

            String datestamp;
            if (configMap.containsKey("last_replication_date")) {
                datestamp = (String) configMap.get("last_replication_date");
            }
        }

        /**
         * Matches any object whose toString() equals the name, including a plain String. A null
         * argument throws NullPointerException.
         */
        public boolean equals(final Object o) {
            return (name.equals(o.toString()));
        }

        public String toString() {
            return (name);
        }
    }
}
