/*
 * Lists the menu entry kinds, from account and settings to quick actions, exit, version and
 * offers.
 */
package com.fenlerix.coyote.model.menu;

/**
 * Item type for the menu
 */
public enum MenuItemType {
    ACCOUNT,
    SUBSCRIPTION,
    STATS,
    SETTINGS,
    SOS,
    BLUETOOTH,
    UPDATE_MAPS,
    EXPERT,
    NAV,
    HELP,
    LOGOUT,
    EXPANDABLE,
    QUICK_ACTION,
    EXIT,
    SOFTWARE_VERSION,
    MY_OFFERS
}
