package com.fenlerix.module.drowsiness.model;

/**
 * Kind of notification the drowsiness module raises.
 */
public enum DrowsinessNotificationType {
    /** The first request asking the driver to confirm that they are awake. */
    CONFIRMATION_1
}
