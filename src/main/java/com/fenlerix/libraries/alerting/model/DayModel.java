package com.fenlerix.libraries.alerting.model;

/**
 * A day of the week, as used by opening hours.
 */
public enum DayModel {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
