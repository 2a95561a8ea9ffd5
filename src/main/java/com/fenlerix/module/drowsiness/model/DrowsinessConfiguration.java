/*
 * Mutable settings for the drowsiness feature: an on/off flag, a database path and a list of
 * per-notification settings. The no-argument constructor leaves the module off, the path empty and
 * the list null, so callers must set the list before reading it. Neither the constructors nor the
 * setters validate their inputs, and the list reference is stored as passed.
 */
package com.fenlerix.module.drowsiness.model;

import java.util.List;

public class DrowsinessConfiguration {
    private boolean mModuleActivated = false;
    private String mDbPath = "";
    private List<DrowsinessNotificationConfiguration> mNotificationsConfigurations;

    public DrowsinessConfiguration() {
    }

    public DrowsinessConfiguration(boolean moduleActivated, String dbPath, List<DrowsinessNotificationConfiguration> notificationsConfigurations) {
        mModuleActivated = moduleActivated;
        mDbPath = dbPath;
        mNotificationsConfigurations = notificationsConfigurations;
    }

    public String getDbPath() {
        return mDbPath;
    }

    public List<DrowsinessNotificationConfiguration> getNotificationsConfigurations() {
        return mNotificationsConfigurations;
    }

    public boolean isModuleActivated() {
        return mModuleActivated;
    }

    public void setDbPath(String dbPath) {
        mDbPath = dbPath;
    }

    public void setModuleActivated(boolean moduleActivated) {
        mModuleActivated = moduleActivated;
    }

    public void setNotificationsConfigurations(List<DrowsinessNotificationConfiguration> notificationsConfigurations) {
        mNotificationsConfigurations = notificationsConfigurations;
    }
}
