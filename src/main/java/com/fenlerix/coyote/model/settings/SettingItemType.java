/*
 * Lists the settings sections, from general and alerts to technical infos and notifications.
 */
package com.fenlerix.coyote.model.settings;

public enum SettingItemType {
    GENERAL,
    ALERTS,
    VOCAL_ASSISTANT,
    SOUND,
    SPEEDLIMIT,
    MAP_NAVIGATION,
    BLUETOOTH,
    ADVANCED_SETTINGS,
    HELP,
    TECHNICAL_INFOS,
    NOTIFICATIONS
}
